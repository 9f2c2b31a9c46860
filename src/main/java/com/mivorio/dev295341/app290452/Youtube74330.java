/*
 * Supplies YouTubeFeedActivity with this screen's feed string resource and a refresh action bound
 * to this instance.
 */
package com.mivorio.dev295341.app290452;

/**
 * Feed screen for R.string.feed_youtube_74330.
 */
public final class Youtube74330 extends YouTubeFeedActivity {
    public Youtube74330() {
        super(R.string.feed_youtube_74330);
    }

    @Override
    protected final RefreshAction createRefreshAction() {
        return new Youtube74330RefreshAction(this);
    }
}
