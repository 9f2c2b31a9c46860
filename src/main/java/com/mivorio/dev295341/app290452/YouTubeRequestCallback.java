package com.mivorio.dev295341.app290452;

/**
 * Request hook for the loader's client; requests pass through unchanged.
 */
final class YouTubeRequestCallback implements com.google.a.a.b.t {

    final YouTubeFeedLoader owner;

	YouTubeRequestCallback(YouTubeFeedLoader owner) {
        this.owner = owner;
    }

	@Override
	public void a(com.google.a.a.b.r request) {
		// requests need no extra setup
	}
}
