package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74330; every execute calls refresh(true).
 */
final class RefreshCallback5 implements RefreshAction {
    final Youtube74330 owner;

    RefreshCallback5(Youtube74330 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
