/*
 * Reads the global animator duration scale, treating an unset value as 1, so animations are
 * refused only when the user has switched them off.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.provider.Settings;

final class AnimationPolicy {
    /**
     * False when the system's animator duration scale is 0, that is when animations are off.
     */
    static boolean isAnimationAllowed(Activity activity) {
        return Settings.Global.getFloat(activity.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }
}
