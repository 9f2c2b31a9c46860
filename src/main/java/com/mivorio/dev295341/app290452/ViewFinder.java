/*
 * Static helper that looks up a view by id anywhere under parent, including parent itself.
 */
package com.mivorio.dev295341.app290452;

import android.view.View;

final class ViewFinder {
    /**
     * The view with that id in parent's hierarchy, or null.
     */
    static View findChildView(View parent, int id) {
        return parent.findViewById(id);
    }
}
