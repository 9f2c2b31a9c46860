/*
 * Made by Youtube74329.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74329; every execute calls refresh(true).
 */
final class Youtube74329RefreshAction implements RefreshAction {
    final Youtube74329 owner;

    Youtube74329RefreshAction(Youtube74329 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
