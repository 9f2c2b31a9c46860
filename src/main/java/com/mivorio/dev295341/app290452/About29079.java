/*
 * Shows the about layout, makes its two link views open their URLs, and offers a share submenu in
 * the action bar for the channel link. onCreate stores shareLink, and onCreateOptionsMenu later
 * passes that link to a ShareActionProvider. The provider asks back through isAvailable whether
 * sharing can be offered. Every lifecycle step is reported to FallbackManager.
 */
package com.mivorio.dev295341.app290452;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * About page: its text, links that open in the browser, and a share action for the page's link.
 */
public final class About29079 extends SherlockActivity implements ShareAvailability {
    /**
     * Set in onCreate; isAvailable stays false until then.
     */
    String shareLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FallbackManager.onActivityCreated(this);
        setContentView(R.layout.about);
        shareLink = getString(R.string.about_link_channel);
        findViewById(R.id.about_link_channel).setOnClickListener(new LinkClickListener(this, shareLink));
        findViewById(R.id.about_link_api).setOnClickListener(new LinkClickListener(this, getString(R.string.about_link_api)));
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
    public boolean onCreateOptionsMenu(Menu menu) {
        final ShareActionProvider provider = new ShareActionProvider(this);
        provider.shareAvailability = this;
        // The provider keeps this intent in the ShareIntentFactory under its model name, so its
        // submenu lists the apps that take text/plain.
        provider.setShareIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, shareLink));
        menu.add(Menu.NONE, R.id.about_share, Menu.NONE, R.string.share).setActionProvider(provider)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean isAvailable() {
        return shareLink != null;
    }

    final void openLink(String link) {
        ActivityLauncher.startIntentActivity(this, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
