/*
 * Made by Youtube74331.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74331; every execute calls refresh(true).
 */
final class Youtube74331RefreshAction implements RefreshAction {
    final Youtube74331 owner;

    Youtube74331RefreshAction(Youtube74331 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
