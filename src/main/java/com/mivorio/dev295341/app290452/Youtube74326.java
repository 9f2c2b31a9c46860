/*
 * Supplies YouTubeFeedActivity with this screen's feed string resource and a refresh action bound
 * to this instance.
 */
package com.mivorio.dev295341.app290452;

/**
 * Feed screen for R.string.feed_youtube_74326.
 */
public final class Youtube74326 extends YouTubeFeedActivity {
    public Youtube74326() {
        super(R.string.feed_youtube_74326);
    }

    @Override
    protected final RefreshAction createRefreshAction() {
        return new Youtube74326RefreshAction(this);
    }
}
