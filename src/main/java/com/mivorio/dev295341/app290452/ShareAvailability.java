package com.mivorio.dev295341.app290452;

/**
 * Callback consulted by ShareActionProvider.
 */
public interface ShareAvailability {
    /**
     * Returning false marks sharing unavailable; an unset callback is treated the same way.
     */
    boolean isAvailable();
}
