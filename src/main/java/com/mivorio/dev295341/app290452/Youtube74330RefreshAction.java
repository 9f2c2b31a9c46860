/*
 * Made by Youtube74330.createRefreshAction with that screen as owner; the final field ties each
 * action to that one screen for its whole life.
 */
package com.mivorio.dev295341.app290452;

/**
 * Refresh action for Youtube74330; every execute calls refresh(true).
 */
final class Youtube74330RefreshAction implements RefreshAction {
    final Youtube74330 owner;

    Youtube74330RefreshAction(Youtube74330 owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.refresh(true);
    }
}
