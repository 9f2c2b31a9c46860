/*
 * Base for feed screens, where a subclass passes the string resource of its feed URL. onCreate
 * finds or creates the channel row for that URL, shows a PullToRefreshListView over the channel's
 * entries cursor, and starts a refresh that loads only if the channel has no entries yet. refresh
 * runs a YouTubeFeedLoader on a new thread and picks search, playlist items or channel uploads
 * from the URL's last path segment. It then posts a toast on failure, and onRefreshComplete,
 * through a Handler made on the calling thread. The provider notifies the entries list URI on
 * every new entry, and the list's cursor is registered on that URI.
 */
package com.mivorio.dev295341.app290452;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * A feed screen: keeps one channel row for its feed, lists the channel's entries newest first and
 * loads the feed from the YouTube Data API off the main thread.
 */
public abstract class YouTubeFeedActivity extends SherlockActivity {
    /**
     * String resource id of the feed URL, read in onCreate.
     */
    private final int feedResId;
    String feedUrl;
    /**
     * _id of this feed's channel row; it filters the entries and goes to the loader.
     */
    long channelId;
    PullToRefreshListView list;
    EntryCursorAdapter adapter;
    /**
     * The thread of the latest refresh.
     */
    Thread loading;

    YouTubeFeedActivity(int feedResId) {
        this.feedResId = feedResId;
    }

    /**
     * The screen's own RefreshAction, run when the list is pulled past its header.
     */
    protected abstract RefreshAction createRefreshAction();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FallbackManager.onActivityCreated(this);
        feedUrl = getString(feedResId);
        // The activity title becomes the channel title only when the row is first inserted; an
        // existing row keeps its title.
        channelId = findChannel(getContentResolver(), getTitle().toString(), feedUrl);

        // With null attrs the list is built in code; the refresh action is set before the view is
        // shown.
        list = new PullToRefreshListView(this, null);
        list.setOnRefreshListener(createRefreshAction());
        setContentView(list);

        // Queries the entries list URI, newest pubdate first. The adapter owns this cursor, which
        // is closed in onDestroy.
        final Cursor cursor = getContentResolver().query(EntriesContract.entriesListUri, null, "channel_id=?",
                new String[] { Long.toString(channelId) }, "pubdate DESC");
        final ListView listView = list.getRefreshableView();
        adapter = new EntryCursorAdapter(this, cursor, listView, R.layout.feed_entry);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item is its cursor moved to the tapped row, so video_id comes from
                // that entry.
                final Cursor row = (Cursor) parent.getItemAtPosition(position);
                final String videoId = row.getString(row.getColumnIndexOrThrow("video_id"));
                ActivityLauncher.startIntentActivity(YouTubeFeedActivity.this,
                        new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId)));
            }
        });
        // false loads only when the channel has no stored entries, so reopening a screen reuses
        // the rows already stored.
        refresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackManager.onActivityResumed(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FallbackManager.onActivityPaused(this);
    }

    @Override
    protected void onDestroy() {
        // closes the entries cursor
        adapter.changeCursor(null);
        super.onDestroy();
    }

    /**
     * The _id of the channel row with this link, inserted with the title when there is none.
     */
    static long findChannel(ContentResolver resolver, String title, String link) {
        // Looks up by link alone, so two screens with the same feed URL share one channel row.
        final Cursor cursor = resolver.query(ChannelsContract.channelsUri, new String[] { ChannelsContract._ID }, "link=?",
                new String[] { link }, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } finally {
            cursor.close();
        }
        final ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("link", link);
        // The provider's insert URI ends in the new row's id, added with withAppendedId, and this
        // line parses that id back.
        return Long.parseLong(resolver.insert(ChannelsContract.channelsUri, values).getLastPathSegment());
    }

    /**
     * Loads the feed on a new thread: always when force is set, otherwise only while the channel
     * has no entries. A failed load shows the loader's error message.
     */
    public final void refresh(final boolean force) {
        // Created on the calling thread, so posted runnables run there; refresh must be called
        // from a thread that has a Looper.
        final Handler handler = new Handler();
        final ContentResolver resolver = getContentResolver();
        // Each call starts a new thread and overwrites loading, while an earlier thread keeps
        // running.
        loading = new Thread(new Runnable() {
            @Override
            public void run() {
                // The entry check runs on the worker thread, off the main thread.
                if (force || !hasEntries(resolver)) {
                    final YouTubeFeedLoader loader = new YouTubeFeedLoader(YouTubeFeedActivity.this);
                    final Uri feed = Uri.parse(feedUrl);
                    final boolean loaded;
                    // Example: a feed URL ending in /search goes to searchVideos, one ending in
                    // /playlistItems goes to loadPlaylistItems, and anything else goes to
                    // loadChannelUploads.
                    if ("search".equals(feed.getLastPathSegment())) {
                        loaded = loader.searchVideos(feed, channelId, resolver);
                    } else if ("playlistItems".equals(feed.getLastPathSegment())) {
                        loaded = loader.loadPlaylistItems(feed, channelId, resolver);
                    } else {
                        loaded = loader.loadChannelUploads(feed, channelId, resolver);
                    }
                    if (!loaded) {
                        handler.post(new ToastRunnable(loader.errorMessage, YouTubeFeedActivity.this));
                    }
                }
                // Posted whether or not anything loaded, so the header always returns. The same
                // handler runs in posting order, so after a failed load this comes after the
                // toast.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        list.onRefreshComplete();
                    }
                });
            }
        });
        loading.start();
    }

    private boolean hasEntries(ContentResolver resolver) {
        // Counts through entriesUri rather than the list URI; both map to the same table in the
        // provider.
        final Cursor cursor = resolver.query(EntriesContract.entriesUri, new String[] { EntriesContract._ID }, "channel_id=?",
                new String[] { Long.toString(channelId) }, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
