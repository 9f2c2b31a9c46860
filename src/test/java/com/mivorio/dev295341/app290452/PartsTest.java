/*
 * Checks smaller parts: SlidingPanel's visibility across save and restore, AudioItem parceling,
 * when FallbackNetwork adds its view, and how FallbackManager's index moves. Parcelables make a
 * real round trip, written into a Parcel, rewound and read back, so both the writing side and the
 * CREATOR are exercised. The fallback tests use a TestNetwork subclass whose availability the test
 * switches and whose inflate hook always succeeds. FallbackManager's index is read through
 * reflection because the test needs to see its value directly.
 */
package com.mivorio.dev295341.app290452;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    static Parcel parcel(Parcelable parcelable) {
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(parcelable, 0);
        // Rewinds to the start so the caller reads back exactly what was just written.
        parcel.setDataPosition(0);
        return parcel;
    }

    static SlidingPanel restored(SlidingPanel panel) {
        final SlidingPanel fresh = new SlidingPanel(panel.getContext(), null);
        // The state passes through a Parcel into a new panel, so only what onSaveInstanceState
        // writes can reach it.
        fresh.onRestoreInstanceState(parcel(panel.onSaveInstanceState()).readParcelable(SlidingPanel.class.getClassLoader()));
        return fresh;
    }

    @Test
    public void slidingPanelEndsGoneAndComesBackAsSaved() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SlidingPanel panel = new SlidingPanel(activity, null);
        activity.setContentView(panel, new FrameLayout.LayoutParams(100, 100));
        assertEquals(View.VISIBLE, restored(panel).getVisibility());

        panel.slideOut();
        // Advances the main looper one second, long enough for the slide-out to end and hide the
        // panel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, panel.getVisibility());
        // The restored panel comes back GONE, so the hidden state is part of what gets saved.
        assertEquals(View.GONE, restored(panel).getVisibility());
    }

    @Test
    public void anAudioItemComesBackFromAParcel() {
        assertTrue(parcel(new AudioItem()).readParcelable(AudioItem.class.getClassLoader()) instanceof AudioItem);
    }

    static final class TestNetwork extends FallbackNetwork {
        boolean available;

        @Override
        protected boolean onInflated(Activity activity, View internalView) {
            // Succeeding without touching the view leaves the outcome to isAvailable, the activity
            // and the parent.
            return true;
        }

        @Override
        protected boolean isAvailable() {
            return available;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.home_section;
        }
    }

    @Test
    public void aFallbackViewIsAddedOnlyWithAParentAndAnAvailableNetwork() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FrameLayout parent = new FrameLayout(activity);
        final TestNetwork network = new TestNetwork();
        // While unavailable, nothing is added for any parent; once available, a null activity
        // still fails, and only a real activity with a parent adds exactly one child.
        assertFalse(network.shouldHandleView(activity, parent, SlideDirection.DOWN));
        assertFalse(network.shouldHandleView(activity, null, SlideDirection.DOWN));
        assertEquals(0, parent.getChildCount());
        network.available = true;
        assertFalse(network.shouldHandleView(null, parent, SlideDirection.UP));
        assertTrue(network.shouldHandleView(activity, parent, SlideDirection.UP));
        assertEquals(1, parent.getChildCount());
    }

    @Test
    public void theFallbackIndexMovesOnOnlyWithAParentView() throws Exception {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInt(null) works only because the field is static, so the index is shared by every
        // FallbackManager.
        final Field index = FallbackManager.class.getDeclaredField("currentFallbackIndex");
        index.setAccessible(true);
        final FallbackManager manager = new FallbackManager();
        // Reset first, since the static index may still hold a value left by an earlier test.
        manager.resetFallbackIndex();
        // A null parent leaves the index at 0; each call with a parent advances it by one,
        // reaching 2 after two calls.
        manager.getNextFallbackNetwork(activity, null);
        assertEquals(0, index.getInt(null));
        manager.getNextFallbackNetwork(activity, new FrameLayout(activity));
        manager.getNextFallbackNetwork(activity, new FrameLayout(activity));
        assertEquals(2, index.getInt(null));
        manager.resetFallbackIndex();
        assertEquals(0, index.getInt(null));
    }
}
