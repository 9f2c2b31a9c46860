/*
 * One-method check that ShareActionProvider consults before filling its submenu.
 */
package com.mivorio.dev295341.app290452;

/**
 * Tells ShareActionProvider whether its share targets may be listed.
 */
interface ShareEnabledCheck {
    boolean isEnabled();
}
