/*
 * Supplies an InnerListView as the refreshable child and decides when a pull may start.
 * isReadyForPull allows one when the list is empty or has no laid-out rows, or when adapter
 * position 0 is the first visible row and its top is not above the list's top padding.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * Pull-to-refresh around an InnerListView.
 */
public final class PullToRefreshListView extends PullToRefreshBase {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final View createRefreshableView(Context context, AttributeSet attrs) {
        return new InnerListView(this, context, attrs);
    }

    public final ListView getRefreshableView() {
        return (ListView) refreshableView;
    }

    /**
     * Forwarded to the inner list, which must implement EmptyViewTarget or the cast throws.
     */
    public final void setEmptyView(View emptyView) {
        ((EmptyViewTarget) refreshableView).applyEmptyView(emptyView);
    }

    @Override
    protected final boolean isReadyForPull() {
        final ListView list = getRefreshableView();
        // A child count of 0 covers a list not yet laid out, so getChildAt(0) below always has a
        // row.
        if (list.getCount() == 0 || list.getChildCount() == 0) {
            return true;
        }
        return list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }
}
