/*
 * FallbackNetwork subclass whose four overrides all return a constant: false for onInflated,
 * shouldHandleView and isAvailable, and 0 for getLayoutId, so it never reports availability or
 * takes a view.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledTouchHandler extends FallbackNetwork {
    @Override
    protected final boolean onInflated(final Activity activity, View mainView) {
        return false;
    }

    @Override
    public final boolean shouldHandleView(Activity activity, ViewGroup parent,
            SlideDirection direction) {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean isAvailable() {
        return false;
    }
}
