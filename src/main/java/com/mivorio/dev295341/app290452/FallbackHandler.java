/*
 * Contract for stepping through fallback networks: one call restarts the order, and the other
 * moves on for a view.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.view.View;

/**
 * Chooses the next fallback network for a parent view.
 */
public interface FallbackHandler {
    void resetFallbackIndex();
    void getNextFallbackNetwork(Activity activity, View parentView);
}
