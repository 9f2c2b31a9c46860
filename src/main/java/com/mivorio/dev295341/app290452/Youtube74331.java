/*
 * Supplies YouTubeFeedActivity with this screen's feed string resource and a refresh action bound
 * to this instance.
 */
package com.mivorio.dev295341.app290452;

/**
 * Feed screen for R.string.feed_youtube_74331.
 */
public final class Youtube74331 extends YouTubeFeedActivity {
    public Youtube74331() {
        super(R.string.feed_youtube_74331);
    }

    @Override
    protected final RefreshAction createRefreshAction() {
        return new Youtube74331RefreshAction(this);
    }
}
