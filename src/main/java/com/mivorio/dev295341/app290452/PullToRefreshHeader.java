/*
 * Header view for pull-to-refresh. It inflates a layout holding a label, an arrow image and a
 * progress bar, and switches them among pull, release and refreshing states. showReleaseState and
 * flipToPullLabel turn the arrow 180 degrees one way or back using two 150 ms animations that keep
 * their final angle. showRefreshingState hides the arrow and shows the progress bar, and
 * showPullState restores the arrow and hides the bar. The three labels can be replaced later and
 * take effect at the next state change.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullToRefreshHeader extends FrameLayout {

    private final TextView labelText;
    private final ImageView arrowImage;
    private final ProgressBar progressBar;
    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;

    public PullToRefreshHeader(Context context, int pullDir, String releaseLabel, String pullLabel,
            String refreshingLabel) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with this view as root, so the layout's children attach to this FrameLayout and
        // the returned group is this view itself.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.pull_to_refresh_header, this);

        labelText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        arrowImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressBar = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        LinearInterpolator interpolate = new LinearInterpolator();

        // Rotates about the arrow's centre, at 0.5 of its own size on each axis; fill-after keeps
        // the arrow at -180 degrees once the animation ends.
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(interpolate);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(interpolate);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);

        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;

        switch (pullDir) {
            // direction 2 shows the up arrow, everything else the down arrow
            case 2:
                arrowImage.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                arrowImage.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        }
    }

    /**
     * Leaves the arrow's animation alone, so a rotation held by fill-after stays as it was.
     */
    public final void showPullState() {
        labelText.setText(pullLabel);
        arrowImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public final void showReleaseState() {
        labelText.setText(releaseLabel);
        // Any running or held flip is cleared first so the new rotation starts from the arrow's
        // unrotated state.
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipUpAnimation);
    }

    public final void showRefreshingState() {
        labelText.setText(refreshingLabel);
        arrowImage.clearAnimation();
        // INVISIBLE rather than GONE keeps the arrow's space in the layout while the progress bar
        // is shown.
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    public final void flipToPullLabel() {
        labelText.setText(pullLabel);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(flipDownAnimation);
    }

    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public final void setTextColor(int textColor) {
       this.labelText.setTextColor(textColor);
    }
}
