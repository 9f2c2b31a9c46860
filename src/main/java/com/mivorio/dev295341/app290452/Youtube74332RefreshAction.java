/*
 * Made by Youtube74332.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74332; every execute calls refresh(true).
 */
final class Youtube74332RefreshAction implements RefreshAction {
    final Youtube74332 owner;

    Youtube74332RefreshAction(Youtube74332 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
