package com.mivorio.dev295341.app290452;

import android.view.View;

/**
 * Forwards clicks to the About page together with the associated link.
 */
final class AboutLinkClickListener implements View.OnClickListener {
    final About29079 about;
    final String link;

    AboutLinkClickListener(About29079 about, String link) {
        this.about = about;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        about.openLink(link);
    }
}
