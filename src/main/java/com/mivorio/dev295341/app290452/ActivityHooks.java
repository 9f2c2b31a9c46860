/*
 * Holds one static no-op that launches call first, as the place for per-launch work.
 */
package com.mivorio.dev295341.app290452;

/**
 * Called by ActivityLauncher before every launch; nothing needs work there yet.
 */
public final class ActivityHooks {
    public static void beforeLaunch() {
    }
}
