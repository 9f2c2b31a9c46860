package com.mivorio.dev295341.app290452;

import android.graphics.drawable.Drawable;

/**
 * Keys are the positions in the icon array that IconLoaderTask passes. getDrawable may return null
 * even after hasDrawable returns true.
 */
public interface DrawableCache
{
	Drawable getDrawable(int iconIndex);
	void putDrawable(int iconIndex, Drawable drawable);
	boolean hasDrawable(int iconIndex);
}
