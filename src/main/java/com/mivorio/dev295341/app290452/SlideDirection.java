/*
 * The two directions a fallback view can slide when it leaves.
 */
package com.mivorio.dev295341.app290452;

/**
 * Which way a fallback view slides away: DOWN by its own height, UP by minus its height.
 */
public enum SlideDirection {
    DOWN,
    UP
}
