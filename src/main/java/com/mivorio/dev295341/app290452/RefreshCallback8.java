package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74333; every execute calls refresh(true).
 */
final class RefreshCallback8 implements RefreshAction {
    final Youtube74333 owner;

    RefreshCallback8(Youtube74333 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
