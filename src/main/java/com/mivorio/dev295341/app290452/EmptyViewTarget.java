/*
 * Lets PullToRefreshListView pass an empty view to its inner list without knowing the list's type.
 */
package com.mivorio.dev295341.app290452;

import android.view.View;

/**
 * The list inside a PullToRefreshListView, which takes the empty view its owner hands on.
 */
interface EmptyViewTarget {
    void applyEmptyView(View newEmptyView);
}
