/*
 * Made by Youtube74333.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74333; every execute calls refresh(true).
 */
final class Youtube74333RefreshAction implements RefreshAction {
    final Youtube74333 owner;

    Youtube74333RefreshAction(Youtube74333 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
