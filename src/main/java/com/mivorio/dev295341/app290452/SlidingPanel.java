/*
 * A LinearLayout that starts open. slideOut marks it closed and moves it down by its own height
 * over 300 ms, with HideSlidingPanelListener attached to the animation. The open flag goes into a
 * SavedState parcel through onSaveInstanceState, and onRestoreInstanceState turns it back into
 * VISIBLE or GONE, so a closed panel stays hidden after re-creation.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

/**
 * Panel that slides out downwards and ends GONE; whether it is open survives re-creation.
 */
public final class SlidingPanel extends LinearLayout {
    private boolean open = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void slideOut() {
        // Cleared before the animation starts, so a save during the animation already records the
        // panel as closed.
        open = false;
        // Y moves from 0 to 1 of the panel's own height, so the panel ends fully below its
        // starting place.
        final Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(300);
        animation.setAnimationListener(new HideSlidingPanelListener(this));
        startAnimation(animation);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final SavedState state = new SavedState(super.onSaveInstanceState());
        state.open = open;
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState written by onSaveInstanceState here; any other Parcelable fails
        // this cast.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        open = savedState.open;
        setVisibility(open ? View.VISIBLE : View.GONE);
    }

    static final class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        boolean open;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            // Reads the flag after the super state, in the same order writeToParcel writes it,
            // with 1 meaning open.
            open = source.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(open ? 1 : 0);
        }
    }
}
