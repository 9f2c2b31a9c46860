/*
 * Checks HomeAndAboutTest's two screens: HomeActivity's section rows, their icon loading and
 * launching, and About29079's link and share menu. Home tests build the activity fully, then join
 * the icon loader's thread and idle the main looper so icons posted back from that thread are set
 * before checks. Launch checks read the next started intent from the shadow activity, and a null
 * there means nothing was started. The share test registers a fake target with the shadow package
 * manager and drives the options menu by hand through a MenuBuilder.
 */
package com.mivorio.dev295341.app290452;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAndAboutTest {

    @Test
    public void homeShowsARowPerSectionAndItsIconArrives() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewGroup sections = (ViewGroup) home.findViewById(R.id.sections);
        // Expects nine rows with About last, so adding a section changes both this count and the
        // index below.
        assertEquals(9, sections.getChildCount());
        assertEquals("About", ((TextView) sections.getChildAt(8).findViewById(R.id.section_title)).getText().toString());
        home.iconLoader.thread.join();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the icon has arrived, the row's ImageView holds a drawable and has no tag.
        final ImageView icon = (ImageView) sections.getChildAt(2).findViewById(R.id.section_icon);
        assertNotNull(icon.getDrawable());
        assertNull(icon.getTag());
    }

    @Test
    public void tappingASectionStartsItsScreenAndAnUnknownNameNothing() {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.sections)).getChildAt(4).performClick();
        final Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Youtube74330.class.getName(), intent.getComponent().getClassName());

        // An unknown class name must start nothing and must not throw, so no intent is queued.
        ActivityLauncher.launchActivityByName(home, "NoSuchScreen", "Nothing");
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aLinkTapOpensTheLink() {
        final About29079 about = Robolectric.buildActivity(About29079.class).setup().get();
        about.findViewById(R.id.about_link_api).performClick();
        final Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(about.getString(R.string.about_link_api), intent.getDataString());
    }

    @Test
    public void choosingAShareTargetStartsTheShareIntentAtThatApp() {
        final About29079 about = Robolectric.buildActivity(About29079.class).setup().get();
        final ResolveInfo target = new ResolveInfo();
        target.activityInfo = new ActivityInfo();
        target.activityInfo.packageName = "org.example.mail";
        target.activityInfo.name = "org.example.mail.Compose";
        // Registers one app for plain-text SEND so the share submenu has a target; the test then
        // picks the submenu item with id 0.
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), target);

        final Menu menu = new MenuBuilder(about);
        // These panel callbacks are called by hand to create and prepare the options menu, since
        // no real window shows it.
        about.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        about.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        menu.performIdentifierAction(R.id.about_share, 0);
        menu.findItem(R.id.about_share).getSubMenu().performIdentifierAction(0, 0);

        final Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("org.example.mail.Compose", intent.getComponent().getClassName());
        // The shared text must be the channel link string, sent to the chosen app's activity.
        assertEquals(about.getString(R.string.about_link_channel), intent.getStringExtra(Intent.EXTRA_TEXT));
    }
}
