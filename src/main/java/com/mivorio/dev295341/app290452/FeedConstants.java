/*
 * Holds the page size for YouTube requests and the numeric error codes that YouTubeFeedLoader
 * appends to its error message.
 */
package com.mivorio.dev295341.app290452;

/**
 * Request limits and error codes used when loading YouTube feeds.
 */
public final class FeedConstants {
    /**
     * Passed to setMaxResults; no request fetches further pages, so one search or playlist call
     * inserts at most 50 entries.
     */
    public static final long NUMBER_OF_VIDEOS_RETURNED = 50;

    /*
        Youtube related error codes
     */
    public static final int ERROR_LOADING_FROM_YOUTUBE_GENERAL = 99;
    /**
     * Every missing-query-parameter constant shares 52, so the number alone does not tell which
     * parameter was absent; 99 is likewise shared by the two general errors.
     */
    public static final int ERROR_NO_API_KEY_QUERY_PARAMETER = 52;
    public static final int ERROR_YOUTUBE_KEY_INVALID = 53;
    public static final int ERROR_YOUTUBE_PLAYLIST_NOT_FOUND = 54;
    public static final int ERROR_NO_CHANNEL_USERNAME_QUERY_PARAMETER = 52;
    public static final int ERROR_NO_PLAYLIST_ID_QUERY_PARAMETER = 52;
    public static final int ERROR_NO_SEARCH_QUERY_PARAMETER = 52;
	public static final int ERROR_YOUTUBE_GENERAL = 99;
    public static final int ERROR_YOUTUBE_NO_CHANNEL_FOUND_FOR_USERNAME = 55;
    public static final int ERROR_YOUTUBE_NO_PLAYLIST_ID = 56;
    public static final int ERROR_YOUTUBE_PLAYLIST_ITEMS_NOT_ACCESSIBLE = 57;
    public static final int ERROR_YOUTUBE_QUOTA_EXCEEDED = 58;
    public static final int ERROR_YOUTUBE_ACCESS_NOT_CONFIGURED = 59;
	public static final int ERROR_NETWORK_NOT_AVAILABLE = 50;

}
