/*
 * Made by Youtube74328.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74328; every execute calls refresh(true).
 */
final class Youtube74328RefreshAction implements RefreshAction {
    final Youtube74328 owner;

    Youtube74328RefreshAction(Youtube74328 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
