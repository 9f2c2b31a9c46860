/*
 * ListView that sends setEmptyView calls on to its owning PullToRefreshListView, and offers
 * applyEmptyView so the owner can still reach ListView's own setEmptyView. getContextMenuInfo is
 * widened to public and simply returns the ListView result.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

final class InnerListView extends ListView implements EmptyViewTarget {
    final PullToRefreshListView owner;

    public InnerListView(PullToRefreshListView owner, Context context, AttributeSet attrs) {
        super(context, attrs);
        this.owner = owner;
    }

    @Override
    public final void applyEmptyView(View newEmptyView) {
        super.setEmptyView(newEmptyView);
    }

    @Override
    public final ContextMenu.ContextMenuInfo getContextMenuInfo() {
        return super.getContextMenuInfo();
    }

    @Override
    public final void setEmptyView(View newEmptyView) {
        owner.setEmptyView(newEmptyView);
    }
}
