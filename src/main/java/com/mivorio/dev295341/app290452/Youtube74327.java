/*
 * Supplies YouTubeFeedActivity with this screen's feed string resource and a refresh action bound
 * to this instance.
 */
package com.mivorio.dev295341.app290452;

/**
 * Feed screen for R.string.feed_youtube_74327.
 */
public final class Youtube74327 extends YouTubeFeedActivity {
    public Youtube74327() {
        super(R.string.feed_youtube_74327);
    }

    @Override
    protected final RefreshAction createRefreshAction() {
        return new Youtube74327RefreshAction(this);
    }
}
