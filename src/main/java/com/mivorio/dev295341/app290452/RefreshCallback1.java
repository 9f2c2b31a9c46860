package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74326; every execute calls refresh(true).
 */
final class RefreshCallback1 implements RefreshAction {
    final Youtube74326 owner;

    RefreshCallback1(Youtube74326 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
