/*
 * Runs the app under Robolectric to look at its screens. The test points the app at a local
 * YouTubeStandInServer through the youtube.rootUrl system property, resolves the launcher activity
 * that the manifest declares, and hands it to show. show builds the activity, lets the main looper
 * and background threads run for a while, prints every visible text and saves a PNG of the window.
 * When the section property names a title on the home screen, start climbs from that text to the
 * first clickable ancestor, clicks it, and gives the recorded intent to show in the same way. The
 * server is stopped in finally, so a failed lookup still shuts it down.
 */
package com.mivorio.dev295341.app290452;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as Android would, with Robolectric as the host and the stand-in YouTube server
 * running: launches the manifest's launcher activity, prints the texts on its screen and writes a
 * screenshot to target/screens/. Given -Dsection=TITLE, it then taps that section on the home
 * screen and does the same for the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        final YouTubeStandInServer server = new YouTubeStandInServer();
        // Set before the first activity is built, so anything the activities start already sees
        // the server's URL.
        System.setProperty("youtube.rootUrl", server.rootUrl());
        try {
            final Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Resolving MAIN/LAUNCHER, limited to this package, picks the launcher from the
            // manifest instead of naming a class. When nothing matches, launcher is null and the
            // next line throws.
            final ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            final Activity home = show(Class.forName(launcher.activityInfo.name), launch);

            final String section = System.getProperty("section", "");
            if (!section.isEmpty()) {
                // A title text is usually not clickable itself, so the loop climbs through the
                // parents until one is, such as a section row that carries HomeActivity's click
                // listener. row is null at the check below only when find matched no text.
                View row = find(home.getWindow().getDecorView(), section);
                while (row != null && !row.isClickable()) {
                    row = (View) row.getParent();
                }
                if (row == null) {
                    throw new IllegalArgumentException("No section titled '" + section + "' on the home screen");
                }
                row.performClick();
                // Under Robolectric performClick starts no real activity; the shadow records the
                // intent, and getNextStartedActivity takes it off that record so show can build
                // the activity by its class name.
                final Intent next = shadowOf(home).getNextStartedActivity();
                show(Class.forName(next.getComponent().getClassName()), next);
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Class<?> activityClass, Intent intent) throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // is laid out and can be drawn.
        final Activity activity = Robolectric.buildActivity((Class<Activity>) activityClass, intent).setup().get();
        // let loads, icons and thumbnails arrive
        for (int i = 0; i < 40; i++) {
            // There are 40 rounds: each one runs 100 ms of posted main-thread work in looper time,
            // and the real sleep gives background threads about 2 s in total to post results that
            // later idles then run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        final View decor = activity.getWindow().getDecorView();
        System.out.println("== " + activityClass.getSimpleName() + ": " + activity.getTitle());
        printTexts(decor);

        // The file is named by the simple class name, so showing the same activity again
        // overwrites its earlier screenshot.
        final File file = new File("target/screens/" + activityClass.getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        // The bitmap is sized from the laid-out decor view; with the class's NATIVE graphics mode,
        // draw produces real pixels.
        final Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file.getAbsolutePath());
        return activity;
    }

    /**
     * Walks the tree depth-first in child order. A view that is not VISIBLE skips its whole
     * subtree, so GONE or INVISIBLE panels print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. contentEquals
     * compares characters against the CharSequence, so styled text also matches. Returns null when
     * nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
