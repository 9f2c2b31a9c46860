/*
 * Runnable posted to the loader's handler when an icon is already cached. When it runs, it reads
 * the cache again and hands the drawable to the request's callback.
 */
package com.mivorio.dev295341.app290452;

import android.graphics.drawable.Drawable;

final class CachedDrawableDelivery implements Runnable
{
	final IconLoaderTask task;
	final IconRequest request;

	CachedDrawableDelivery(IconLoaderTask task, IconRequest request)
	{
		this.task = task;
		this.request = request;
	}

	@Override
	public final void run()
	{
		if (request.callback != null)
		{
			final Drawable drawable = task.loader.cache.getDrawable(request.iconIndex);

			// The cache can yield null even after a hit, and then the callback is skipped.
			if (drawable != null)
			{
				request.callback.onDrawableLoaded(drawable);
			}
		}
	}
}
