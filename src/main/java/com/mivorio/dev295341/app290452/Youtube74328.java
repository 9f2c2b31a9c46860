/*
 * Supplies YouTubeFeedActivity with this screen's feed string resource and a refresh action bound
 * to this instance.
 */
package com.mivorio.dev295341.app290452;

/**
 * Feed screen for R.string.feed_youtube_74328.
 */
public final class Youtube74328 extends YouTubeFeedActivity {
    public Youtube74328() {
        super(R.string.feed_youtube_74328);
    }

    @Override
    protected final RefreshAction createRefreshAction() {
        return new Youtube74328RefreshAction(this);
    }
}
