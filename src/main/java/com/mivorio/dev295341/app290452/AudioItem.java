/*
 * A Parcelable with no fields. describeContents reports no special contents and writeToParcel
 * writes nothing, so a parcel round trip depends only on AudioItemCreator making a fresh item.
 */
package com.mivorio.dev295341.app290452;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item with no state of its own, so nothing is written to the parcel and AudioItemCreator reads
 * nothing back.
 */
public final class AudioItem implements Parcelable {
    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    public AudioItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
