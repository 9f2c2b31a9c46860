package com.mivorio.dev295341.app290452;

import android.graphics.drawable.Drawable;

/**
 * Keys are int ids; IconLoaderTask passes positions in the icon array. getDrawable may return null
 * even after hasDrawable returns true.
 */
public interface DrawableCache
{
	Drawable getDrawable(int resId);
	void putDrawable(int resId, Drawable drawable);
	boolean hasDrawable(int resId);
}
