/*
 * Worker that drains the loader's request queue in FIFO order. When the cache holds a non-null
 * drawable for a request, it posts a CachedDrawableDelivery. Otherwise it loads the drawable from
 * the TypedArray, stores it in the cache and posts a DrawableDelivery. Either way the callbacks
 * run on the loader's handler thread. A request that fails to load gets no callback.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoaderTask implements Runnable
{
	final IconLoader loader;

	IconLoaderTask(IconLoader loader)
	{
		super();
		this.loader = loader;
	}

	@Override
	public final void run()
	{
		// Locks on this task, so two concurrent runs of it do not drain the queue at the same
		// time.
		synchronized (this)
		{
			IconRequest request;
			Context context;
			TypedArray iconArray;

			while (loader.queue.size() > 0)
			{
				request = loader.queue.remove(0);

				if (request == null) continue;

				// Loads when the cache misses or returns null, because a hit can still read as
				// null.
				if (!(loader.cache.hasDrawable(request.iconIndex)) || (loader.cache.getDrawable(request.iconIndex) == null))
				{
					context = null;

					if (loader.contextRef != null)
					{
						context = loader.contextRef.get();
					}

					iconArray = null;

					if (loader.iconArrayRef != null)
					{
						iconArray = loader.iconArrayRef.get();
					}

					// If the weak array was cleared, it is obtained again from the context's
					// resources and read once more.
					if ((iconArray == null) && (context != null))
					{
						Resources res = context.getResources();

						loader.reloadIcons(res);

						if (loader.iconArrayRef != null)
						{
							iconArray = loader.iconArrayRef.get();
						}
					}

					if ((context != null) && (iconArray != null) && (request != null))
					{
						// The index must be non-negative, below 2^24 - 1 (16777215) and below the
						// array length. For example, index 5 with 4 icons is skipped and gets no
						// callback.
						if ((request.iconIndex >= 0) && (request.iconIndex < ((1 << 24) - 1)) && (request.iconIndex < iconArray.length()))
						{
							try
							{
								// A missing resource throws NotFoundException. It is caught, so
								// the loop goes on to the next request.
								Drawable newIcon = iconArray.getDrawable(request.iconIndex);

								if (newIcon != null)
								{
									loader.cache.putDrawable(request.iconIndex, newIcon);
									loader.handler.post(new DrawableDelivery(this, request, newIcon));
								}
							}
							catch (Resources.NotFoundException ignored)
							{
							}
						}
					}
				}
				else
				{
					loader.handler.post(new CachedDrawableDelivery(this, request));
				}
			}
		}
	}
}
