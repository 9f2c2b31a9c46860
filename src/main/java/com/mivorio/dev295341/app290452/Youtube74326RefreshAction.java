/*
 * Made by Youtube74326.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74326; every execute calls refresh(true).
 */
final class Youtube74326RefreshAction implements RefreshAction {
    final Youtube74326 owner;

    Youtube74326RefreshAction(Youtube74326 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
