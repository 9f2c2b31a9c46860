/*
 * A FallbackNetwork that never takes part: it reports itself unavailable, declines every view and
 * slide direction, reports inflation as failed and names no layout, so a caller checking any of
 * these passes it by.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inert LeadBolt network: shouldHandleView and isAvailable always return false, and 0 is never a
 * valid layout resource ID.
 */
public final class LeadBoltFallbackNetwork extends FallbackNetwork {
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
