/*
 * Click listener that, on each click, hands its fixed URL to the About29079 instance's openLink.
 */
package com.mivorio.dev295341.app290452;

import android.view.View;

final class AboutLinkClickListener2 implements View.OnClickListener {
    final About29079 about;
    final String url;

    AboutLinkClickListener2(About29079 about, String url) {
        this.about = about;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        about.openLink(url);
    }
}
