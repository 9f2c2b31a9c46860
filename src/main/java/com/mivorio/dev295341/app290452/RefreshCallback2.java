package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74327; every execute calls refresh(true).
 */
final class RefreshCallback2 implements RefreshAction {
    final Youtube74327 owner;

    RefreshCallback2(Youtube74327 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
