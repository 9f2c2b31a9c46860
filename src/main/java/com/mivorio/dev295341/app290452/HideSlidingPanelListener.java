/*
 * Animation listener that sets the given SlidingPanel to GONE once its animation ends; start and
 * repeat callbacks do nothing. It holds a strong reference to the panel.
 */
package com.mivorio.dev295341.app290452;

import android.view.View;
import android.view.animation.Animation;

final class HideSlidingPanelListener implements Animation.AnimationListener {
    final SlidingPanel panel;

    HideSlidingPanelListener(SlidingPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // no-op
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // no-op
    }
}
