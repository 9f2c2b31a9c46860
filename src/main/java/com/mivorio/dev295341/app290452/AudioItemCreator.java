/*
 * Parcelable creator for AudioItem. Unparceling reads nothing from the parcel and returns a fresh
 * default AudioItem.
 */
package com.mivorio.dev295341.app290452;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator
{
	@Override
	public final Object createFromParcel(Parcel src)
	{
		return new AudioItem();
	}

	@Override
	public final Object[] newArray(int size)
	{
		return new AudioItem[size];
	}
}
