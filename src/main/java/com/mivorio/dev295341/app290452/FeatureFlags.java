/*
 * Holds two static counters starting at zero; isEnabled always returns false.
 */
package com.mivorio.dev295341.app290452;

public final class FeatureFlags {
    public static int retryLimit = 0;
    public static int retryCount = 0;

     public static boolean isEnabled() {
        return false;
    }
}
