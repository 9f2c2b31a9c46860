package com.mivorio.dev295341.app290452;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * A place for constants related to the youtube feed video entries used by the list view.
 * These constants are used by the content provider to identify
 * different types of data in an incoming content Uri.
 */
public final class EntriesContract implements BaseColumns {
    /**
     * URI to query to load the entries table into a cursor.
     */
    public static final Uri entriesUri = Uri.parse("content://com.mivorio.dev295341.app290452.provider.YouTubeFeed/entries");
    /**
     * A separate path on the same authority, letting the provider match it apart from entriesUri.
     */
    public static final Uri entriesListUri = Uri.parse("content://com.mivorio.dev295341.app290452.provider.YouTubeFeed/entrieslist");
}
