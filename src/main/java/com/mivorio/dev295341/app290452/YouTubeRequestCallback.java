/*
 * Request initializer that YouTubeFeedLoader gives to YouTube.Builder; the client calls initialize
 * for each HTTP request, and it leaves the request unchanged.
 */
package com.mivorio.dev295341.app290452;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

final class YouTubeRequestCallback implements HttpRequestInitializer {

    final YouTubeFeedLoader owner;

	YouTubeRequestCallback(YouTubeFeedLoader owner) {
        this.owner = owner;
    }

	@Override
	public void initialize(HttpRequest request) {
		// requests need no extra setup
	}
}
