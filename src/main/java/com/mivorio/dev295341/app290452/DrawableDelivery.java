/*
 * Runnable posted by the loader task after a fresh load. It passes the newly loaded drawable to
 * the request's callback unless that callback is null.
 */
package com.mivorio.dev295341.app290452;

import android.graphics.drawable.Drawable;

final class DrawableDelivery implements Runnable
{
	final IconLoaderTask task;
	final IconRequest request;
	final Drawable drawable;

	DrawableDelivery(IconLoaderTask task, IconRequest request, Drawable drawable)
	{
		this.task = task;
		this.request = request;
		this.drawable = drawable;
	}

	@Override
	public final void run()
	{
		if (request.callback != null)
		{
			request.callback.onDrawableLoaded(drawable);
		}
	}
}
