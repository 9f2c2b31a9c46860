/*
 * Checks the feed screens, the feed loader's error messages, the entries provider, pruning of
 * stored entries, the date helpers and pull-to-refresh, all against one local
 * YouTubeStandInServer. The server starts once for the class, and the youtube.rootUrl property is
 * set before any screen is built so the client talks to it. Screen tests build an activity and
 * then call settle, which joins the background loading thread and drains the main looper so loaded
 * rows reach the list before any assertion. The server's data and videos maps are shared by every
 * test, so a test that edits them restores them in a finally block.
 */
package com.mivorio.dev295341.app290452;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {
    /**
     * Shared by all tests in the class; its data and videos maps are mutable, so any test that
     * changes them must put the old values back.
     */
    static YouTubeStandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new YouTubeStandInServer();
        // Must be set before the first activity is built, since the app's client takes its root
        // URL from this property.
        System.setProperty("youtube.rootUrl", server.rootUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Runs the screen through its full create, start and resume lifecycle, then waits for its
     * first load so callers see a filled list.
     */
    static <T extends YouTubeFeedActivity> T start(Class<T> screen) throws InterruptedException {
        final T activity = Robolectric.buildActivity(screen).setup().get();
        settle(activity);
        return activity;
    }

    static void settle(YouTubeFeedActivity activity) throws InterruptedException {
        // Joining first matters: the loading thread posts its results to the main looper, and
        // idling only after the join runs those posts; idling first could find nothing queued yet.
        activity.loading.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String title(ListView list, int position) {
        // The cast shows the list's items are Cursors positioned at the row, so this reads the
        // title without needing a laid-out row view.
        final Cursor row = (Cursor) list.getItemAtPosition(position);
        return row.getString(row.getColumnIndexOrThrow("title"));
    }

    @Test
    public void eachKindOfFeedShowsItsRowsNewestFirst() throws Exception {
        final ListView search = start(Youtube74326.class).list.getRefreshableView();
        assertEquals(3, search.getCount());
        // titles are HTML: entities show decoded
        assertEquals("Tutorial: live streams & premieres",
                ((TextView) search.getChildAt(0).findViewById(R.id.entry_title)).getText().toString());
        final ListView playlist = start(Youtube74329.class).list.getRefreshableView();
        assertEquals(2, playlist.getCount());
        assertEquals("Release 2.1 highlights", title(playlist, 0));
        final ListView channel = start(Youtube74331.class).list.getRefreshableView();
        assertEquals(3, channel.getCount());
        assertEquals("Labs: voice search", title(channel, 0));
        // Read from the row view rather than the cursor, so this checks the description as it is
        // displayed.
        final TextView description = (TextView) channel.getChildAt(0).findViewById(R.id.entry_description);
        assertEquals("Searching videos by voice.", description.getText().toString());
    }

    @Test
    public void tappingARowOpensItsVideo() throws Exception {
        final Youtube74328 activity = start(Youtube74328.class);
        final ListView list = activity.list.getRefreshableView();
        // Clicking row 0 must start a VIEW intent whose data is that entry's watch URL.
        list.performItemClick(list.getChildAt(0), 0, 0);
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=tut03", intent.getDataString());
    }

    @Test
    public void errorsGiveTheMessageWithItsCode() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final String message = context.getString(R.string.youtube_data_error);
        YouTubeFeedLoader loader = new YouTubeFeedLoader(context);
        // Each failing call returns false and leaves errorMessage as the shared message followed
        // by a code in parentheses; a new loader per case means each assertion sees only that
        // call's message.
        assertFalse(loader.searchVideos(Uri.parse("https://h/youtube/v3/search?key=k"), 1, context.getContentResolver()));
        assertEquals(message + " (52)", loader.errorMessage);
        loader = new YouTubeFeedLoader(context);
        assertFalse(loader.loadChannelUploads(Uri.parse("https://h/youtube/v3/channels?forUsername=nobody&key=app290452-placeholder-key"), 1, context.getContentResolver()));
        assertEquals(message + " (55)", loader.errorMessage);
        loader = new YouTubeFeedLoader(context);
        assertFalse(loader.loadPlaylistItems(Uri.parse("https://h/youtube/v3/playlistItems?playlistId=PLnone&key=app290452-placeholder-key"), 1, context.getContentResolver()));
        assertEquals(message + " (54)", loader.errorMessage);

        // a screen shows its loader's error as a toast: here the server refuses the app's key
        final Object key = server.data.put("key", "another-key");
        try {
            start(Youtube74332.class);
        } finally {
            server.data.put("key", key);
        }
        // ShadowToast reports the most recent toast, which here is the one the screen started
        // above showed for its failed load.
        assertEquals(message + " (53)", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEntryIsStoredOncePerChannel() {
        final Context context = RuntimeEnvironment.getApplication();
        final ContentValues values = new ContentValues();
        values.put("channel_id", 7);
        values.put("video_id", "abc");
        // Inserting the same channel_id and video_id again returns the same Uri, so the pair is
        // stored once; the same video under channel 8 adds a second row, giving the count of 2.
        final Uri first = context.getContentResolver().insert(EntriesContract.entriesUri, values);
        assertEquals(first, context.getContentResolver().insert(EntriesContract.entriesUri, values));
        values.put("channel_id", 8);
        context.getContentResolver().insert(EntriesContract.entriesUri, values);
        final Cursor cursor = context.getContentResolver().query(EntriesContract.entriesUri, null, "video_id=?", new String[] { "abc" }, null);
        assertEquals(2, cursor.getCount());
        cursor.close();
    }

    @Test
    public void eachChannelOf250EntriesKeepsItsNewest100() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Rows go in by raw SQL through this helper's database, bypassing the content provider.
        final SQLiteDatabase db = new FeedDatabaseHelper(context).getWritableDatabase();
        for (int channel = 5; channel <= 6; channel++) {
            db.execSQL("INSERT INTO youtubefeed_channel (_id, title, link) VALUES (?, ?, ?)", new Object[] { channel, "big" + channel, "https://big" + channel });
            for (int i = 0; i < 250; i++) {
                db.execSQL("INSERT INTO youtubefeed_entry (channel_id, video_id, pubdate, thumb) VALUES (?, ?, ?, ?)",
                        new Object[] { channel, "v" + i, String.format("2026-01-01T00:%02d:%02d.000Z", i / 60, i % 60), "" });
            }
        }
        // pruning closes the cursor of every channel it prunes, not just the last one's
        final List<String> leaks = new CopyOnWriteArrayList<>();
        // StrictMode reports SQLite objects finalized without being closed; passing Runnable::run
        // as the executor runs the listener inline, and it records each message.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects()
                .penaltyListener(Runnable::run, leak -> leaks.add(leak.getMessage())).build());
        final SQLiteDatabase pruned;
        try {
            // Opening the database anew is where pruning is expected; the counts below are read
            // through this handle.
            pruned = new FeedDatabaseHelper(context).getReadableDatabase();
            // Repeated collection and finalization give finalizers of unclosed cursors a chance to
            // run and report before the policy is relaxed in the finally block.
            for (int i = 0; i < 5; i++) {
                System.gc();
                System.runFinalization();
                Thread.sleep(50);
            }
        } finally {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        // Only messages containing OFFSET 100 count, which selects the pruning query's cursors;
        // other SQLite leaks during the run are ignored.
        assertEquals(List.of(), leaks.stream().filter(leak -> leak.contains("OFFSET 100")).toList());
        for (String channel : new String[] { "5", "6" }) {
            final Cursor cursor = pruned.rawQuery(
                    "SELECT COUNT(*), MIN(video_id) FROM youtubefeed_entry WHERE channel_id=?", new String[] { channel });
            cursor.moveToFirst();
            assertEquals(100, cursor.getInt(0));
            // MIN compares strings: any surviving v0 through v149 would sort below v150, so v150
            // as the minimum plus a count of 100 shows exactly the oldest 150 were removed.
            assertEquals("v150", cursor.getString(1));
            cursor.close();
        }
    }

    @Test
    public void datesAreReadAsRfc3339AndShownRelative() {
        final Date date = FeedDateUtils.parseDate("2026-12-01T08:00:00.000Z");
        // Passing an explicit now keeps the relative text independent of the clock: the two dates
        // differ by 5 * 60 * 1000 ms.
        assertEquals("5 minutes ago", FeedDateUtils.formatRelativeDate(date, new Date(date.getTime() + 5 * 60 * 1000)));
        assertNull(FeedDateUtils.parseDate("yesterday"));
    }

    static void drag(PullToRefreshListView list, float toY) {
        final long time = SystemClock.uptimeMillis();
        // All four events share one timestamp; the touch goes down at y=10 and passes y=40 before
        // the final move to toY, then lifts there.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 50, 40, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 50, toY, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    @Test
    public void aDragPastTheHeaderLoadsTheFeedAgain() throws Exception {
        final Youtube74326 activity = start(Youtube74326.class);
        final ListView list = activity.list.getRefreshableView();
        // A video newer than the others, added before the drag, lets the reload show itself: the
        // count rises from 3 to 4 and this entry comes first.
        server.videos.put("tut04", Map.of("id", "tut04", "title", "Tutorial: captions", "description", "Add captions.",
                "publishedAt", "2026-12-14T10:00:00.000Z", "thumb", "blue.png"));
        try {
            // A drag to y=60 must not start a load: the loading thread is still the same object,
            // so no new one was made.
            final Thread before = activity.loading;
            drag(activity.list, 60);
            assertSame(before, activity.loading);
            assertEquals(PullToRefreshBase.PULL_TO_REFRESH, activity.list.state);

            drag(activity.list, 400);
            // The drag to y=400 puts the list in REFRESHING and starts a new loading thread, which
            // settle then joins.
            assertEquals(PullToRefreshBase.REFRESHING, activity.list.state);
            settle(activity);
            assertEquals(4, list.getCount());
            assertEquals("Tutorial: captions", title(list, 0));
            // After the reload the list is back in PULL_TO_REFRESH, ready for another pull.
            assertEquals(PullToRefreshBase.PULL_TO_REFRESH, activity.list.state);
        } finally {
            server.videos.remove("tut04");
        }
    }
}
