package com.mivorio.dev295341.app290452;

import android.graphics.drawable.Drawable;

/**
 * Receives a drawable when a load finishes, through a post to IconLoader's handler.
 */
public interface DrawableCallback
{
	void onDrawableLoaded(Drawable drawable);
}
