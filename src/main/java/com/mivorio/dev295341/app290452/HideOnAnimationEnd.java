/*
 * Animation listener that sets a view to GONE when the animation ends. It holds the view through a
 * WeakReference so the listener does not keep it alive, and if the view has already been collected
 * the end callback does nothing. Start and repeat events are ignored.
 */
package com.mivorio.dev295341.app290452;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd implements Animation.AnimationListener {
    final WeakReference<View> viewRef;
    final int visibilityOnEnd;

    public HideOnAnimationEnd(View view) {
        this.viewRef = new WeakReference<View>(view);
        this.visibilityOnEnd = View.GONE;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        View view = viewRef.get();
        if (view != null) {
            view.setVisibility(visibilityOnEnd);
        }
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
