/*
 * Made by Youtube74327.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74327; every execute calls refresh(true).
 */
final class Youtube74327RefreshAction implements RefreshAction {
    final Youtube74327 owner;

    Youtube74327RefreshAction(Youtube74327 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
