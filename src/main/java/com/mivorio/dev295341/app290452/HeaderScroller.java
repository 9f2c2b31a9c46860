/*
 * Animates a PullToRefreshBase header scroll from fromY to toY over about 190 ms by reposting
 * itself on the given Handler every 16 ms. The first run only records the start time; each later
 * run maps elapsed time through an accelerate-decelerate curve and passes the resulting position
 * to setHeaderScroll. stop() clears running and removes pending posts, so no further frame runs.
 */
package com.mivorio.dev295341.app290452;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

final class HeaderScroller implements Runnable {
    private final Interpolator interpolator;
    final PullToRefreshBase refreshView;
    private final int fromY;
    private final int toY;

    private final Handler handler;

    private boolean running = true;
    private long startTime = -1;
    private int currentY = -1;

    public HeaderScroller(PullToRefreshBase refreshView, Handler handler, int fromY, int toY) {
        this.refreshView = refreshView;
        this.handler = handler;
        this.fromY = fromY;
        this.toY = toY;
        this.interpolator = new AccelerateDecelerateInterpolator();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        if (startTime == -1) {
            startTime = System.currentTimeMillis();
        } else {
            // animation runs for 190 ms
            long normalizedTime =  (1000 * (System.currentTimeMillis() - startTime)) / 190;
            // Clamped to 0..1000 so the interpolation input stays within 0..1; for example 95 ms
            // elapsed gives 1000*95/190 = 500, and anything past 190 ms gives 1000, landing
            // exactly on toY.
            normalizedTime = Math.max(Math.min(normalizedTime, 1000), 0);

            int deltaY = Math.round((fromY - toY) * interpolator.getInterpolation(normalizedTime / 1000f));
            currentY = fromY - deltaY;
            refreshView.setHeaderScroll(currentY);
        }

        // If we're not at the target Y, keep going...
        if (running && toY != currentY) {
            handler.postDelayed(this, 16);
        }
    }
}
