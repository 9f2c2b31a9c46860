/*
 * Parcelable creator that rebuilds SlidingPanel.SavedState objects from a Parcel and allocates
 * arrays of that type.
 */
package com.mivorio.dev295341.app290452;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return new SlidingPanel.SavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
