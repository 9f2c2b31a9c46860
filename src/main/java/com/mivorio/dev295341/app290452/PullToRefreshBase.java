/*
 * Implements pull-to-refresh as a vertical LinearLayout. Its first child is a header, hidden by
 * negative top padding, and its second is the subclass's view, which fills the rest. Touches go
 * through onInterceptTouchEvent and onTouchEvent: a downward move past the touch slop while
 * isReadyForPull holds starts a drag, and each move scrolls the layout by half the pull. The state
 * switches between PULL_TO_REFRESH and RELEASE_TO_REFRESH at the header's height. A release in the
 * release state moves to REFRESHING, keeps the header shown and runs the RefreshAction;
 * onRefreshComplete must then be called to scroll back and accept touches again.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Holds a header above a refreshable view. A downward drag while the view is at its top pulls the
 * header in; released past the header's height, it refreshes through the RefreshAction.
 */
public abstract class PullToRefreshBase extends LinearLayout {
    /**
     * state always holds one of these three values; REFRESHING blocks all touch handling until
     * onRefreshComplete.
     */
    static final int PULL_TO_REFRESH = 0;
    static final int RELEASE_TO_REFRESH = 1;
    static final int REFRESHING = 2;

    /**
     * The header follows half of the finger's travel.
     */
    static final float FRICTION = 2.0f;

    final PullToRefreshHeader header;
    final View refreshableView;
    private final Handler handler = new Handler();
    private final int touchSlop;
    /**
     * Measured once in the constructor, with no size limits. It sets both the hidden padding and
     * the pull distance needed for a refresh.
     */
    private final int headerHeight;

    int state = PULL_TO_REFRESH;
    private RefreshAction refreshAction;
    private HeaderScroller currentScroller;
    private boolean isBeingDragged = false;
    private float initialMotionY;
    private float lastMotionY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        header = new PullToRefreshHeader(context, 1, context.getString(R.string.pull_to_refresh_release_label),
                context.getString(R.string.pull_to_refresh_pull_label), context.getString(R.string.pull_to_refresh_refreshing_label));
        header.showPullState();
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // UNSPECIFIED specs give the header's natural height before any layout; for example, a 60
        // px header leads to a top padding of -60 px, which hides it.
        header.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        headerHeight = header.getMeasuredHeight();

        refreshableView = createRefreshableView(context, attrs);
        // A height of 0 with weight 1 gives the refreshable view all the height left after the
        // header.
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        // the header sits above the top edge until it is pulled in
        setPadding(0, -headerHeight, 0, 0);
    }

    protected abstract View createRefreshableView(Context context, AttributeSet attrs);

    /**
     * True while the refreshable view shows its first row at the top.
     */
    protected abstract boolean isReadyForPull();

    public final void setOnRefreshListener(RefreshAction refreshAction) {
        this.refreshAction = refreshAction;
    }

    /**
     * Scrolls the whole layout. A negative y moves the content down and brings the header in, so
     * -headerHeight shows it fully.
     */
    final void setHeaderScroll(int y) {
        scrollTo(0, y);
    }

    /**
     * Ends the refreshing state and brings the header back.
     */
    public final void onRefreshComplete() {
        // Also works when no refresh is running; if the layout already sits at 0, smoothScrollTo
        // posts nothing.
        state = PULL_TO_REFRESH;
        header.showPullState();
        smoothScrollTo(0);
    }

    /**
     * Stops any running scroller first so two never move the header at once. When the layout is
     * already at y, nothing is posted and the stopped scroller stays in currentScroller.
     */
    private void smoothScrollTo(int y) {
        if (currentScroller != null) {
            currentScroller.stop();
        }
        if (getScrollY() != y) {
            currentScroller = new HeaderScroller(this, handler, getScrollY(), y);
            handler.post(currentScroller);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, every touch is intercepted and then consumed by onTouchEvent, so the
        // child cannot scroll until onRefreshComplete.
        if (state == REFRESHING) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isBeingDragged = false;
                // The start point is recorded only when the view is at its top; otherwise the old
                // values stay, and startDrag also refuses while the view is not ready.
                if (isReadyForPull()) {
                    initialMotionY = lastMotionY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                startDrag(event);
                break;
            default:
                isBeingDragged = false;
                break;
        }
        // Once a drag starts, returning true takes the rest of the gesture away from the child,
        // which then receives ACTION_CANCEL.
        return isBeingDragged;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (state == REFRESHING) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down event; returning true asks for the rest
                // of the gesture.
                if (isReadyForPull()) {
                    initialMotionY = lastMotionY = event.getY();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                startDrag(event);
                if (isBeingDragged) {
                    // lastMotionY follows the finger only during a drag, while pullEvent measures
                    // from initialMotionY.
                    lastMotionY = event.getY();
                    pullEvent();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isBeingDragged) {
                    isBeingDragged = false;
                    // When released past the header, the layout scrolls to -headerHeight so the
                    // header stays fully shown, and then the action runs; onRefreshComplete must
                    // come later. Without a RefreshAction, or short of the threshold, the header
                    // just scrolls back to 0.
                    if (state == RELEASE_TO_REFRESH && refreshAction != null) {
                        state = REFRESHING;
                        header.showRefreshingState();
                        smoothScrollTo(-headerHeight);
                        refreshAction.execute();
                    } else {
                        state = PULL_TO_REFRESH;
                        smoothScrollTo(0);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * A move down by more than the touch slop while the view is at its top starts a drag.
     */
    private void startDrag(MotionEvent event) {
        // The slop is counted from lastMotionY. For example, with a slop of 16 and a down event at
        // 100, a move to 117 starts the drag and sets lastMotionY to 117.
        if (!isBeingDragged && isReadyForPull() && event.getY() - lastMotionY > touchSlop) {
            lastMotionY = event.getY();
            isBeingDragged = true;
        }
    }

    private void pullEvent() {
        // An upward pull clamps to 0. Example: start 100, finger at 340, (340-100)/2 = 120 px;
        // with a 60 px header this passes 60 and shows the release label. Moving back to 220 gives
        // 60, which is not above 60, so the pull label returns.
        final int newHeight = Math.round(Math.max(lastMotionY - initialMotionY, 0) / FRICTION);
        setHeaderScroll(-newHeight);
        if (state == PULL_TO_REFRESH && newHeight > headerHeight) {
            state = RELEASE_TO_REFRESH;
            header.showReleaseState();
        } else if (state == RELEASE_TO_REFRESH && newHeight <= headerHeight) {
            state = PULL_TO_REFRESH;
            header.flipToPullLabel();
        }
    }
}
