/*
 * Maps three content URIs onto two tables of FeedDatabaseHelper: channels to the channel table,
 * and both entries and entrieslist to the entry table. query passes its arguments straight to
 * SQLite and registers the cursor for change notifications on the queried URI. insert adds rows,
 * returns the existing id instead of storing a duplicate entry, and notifies observers. Updates
 * and deletes through the provider throw UnsupportedOperationException.
 */
package com.mivorio.dev295341.app290452;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Serves the channel and entry tables of FeedDatabaseHelper. An entry whose channel_id and
 * video_id are already stored is not stored again.
 */
public final class YouTubeFeedProvider extends ContentProvider {
    /**
     * Match codes for the three paths; ENTRIES and ENTRIES_LIST differ only in which URI observers
     * are told about.
     */
    private static final int CHANNELS = 1;
    private static final int ENTRIES = 2;
    private static final int ENTRIES_LIST = 3;
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // All three paths use the authority of the channels URI, so the contract URIs must share
        // that authority.
        final String authority = ChannelsContract.channelsUri.getAuthority();
        uriMatcher.addURI(authority, "channels", CHANNELS);
        uriMatcher.addURI(authority, "entries", ENTRIES);
        uriMatcher.addURI(authority, "entrieslist", ENTRIES_LIST);
    }

    private FeedDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        // Only the helper is created here; each query and insert gets its database from it.
        helper = new FeedDatabaseHelper(getContext());
        return true;
    }

    private static String table(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case CHANNELS:
                return "youtubefeed_channel";
            case ENTRIES:
            case ENTRIES_LIST:
                return "youtubefeed_entry";
            default:
                // An unmatched URI throws from query and insert alike, before the database is
                // used.
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final Cursor cursor = helper.getReadableDatabase().query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
        // Observers of exactly this URI are told about changes; YouTubeFeedActivity's list cursor
        // watches the entries list URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final String table = table(uri);
        final SQLiteDatabase db = helper.getWritableDatabase();
        // Channel inserts skip the duplicate check, while entry inserts look for the same
        // channel_id and video_id. Example: inserting video abc for channel 7 twice returns the
        // first row's URI the second time, and no change is notified.
        if (uriMatcher.match(uri) != CHANNELS) {
            final Cursor existing = db.query(table, new String[] { EntriesContract._ID }, "channel_id=? AND video_id=?",
                    new String[] { values.getAsString("channel_id"), values.getAsString("video_id") }, null, null, null);
            try {
                if (existing.moveToFirst()) {
                    return ContentUris.withAppendedId(uri, existing.getLong(0));
                }
            } finally {
                existing.close();
            }
        }
        final long id = db.insert(table, null, values);
        // SQLite's insert returns -1 on failure; the caller then gets null and nothing is
        // notified.
        if (id == -1) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        // An insert through entries also notifies entrieslist, which list cursors watch; an insert
        // through entrieslist notifies only that URI.
        if (uriMatcher.match(uri) == ENTRIES) {
            getContext().getContentResolver().notifyChange(EntriesContract.entriesListUri, null);
        }
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Feed rows are not updated");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Feed rows are pruned by FeedDatabaseHelper");
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI.
        return null;
    }
}
