/*
 * Holds the state for loading icons from the activity_000_icons array resource: a cache, a request
 * queue, a Handler bound to the constructing thread, and weak references to the context and the
 * TypedArray. IconLoaderTask drains the queue on the thread field and posts results through the
 * handler. It obtains the array again through reloadIcons when the weak reference has been
 * cleared.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader
{
	final IconLoaderTask task;
	final Handler handler;

	final DrawableCache cache;
	final ArrayList<IconRequest> queue;
	WeakReference<Context> contextRef;
	WeakReference<TypedArray> iconArrayRef;

	private int iconArrayResId;
	Thread thread;

	IconLoader(DrawableCache cache, Context context)
	{
		this.handler = new Handler();
		this.task = new IconLoaderTask(this);

		this.contextRef = null;
		this.iconArrayRef = null;
		this.iconArrayResId = 0;

		// The thread is created here but not started.
		thread = new Thread(task);

		this.cache = cache;
		queue = new ArrayList<IconRequest>();
		
		iconArrayResId = R.array.activity_000_icons;
		contextRef = new WeakReference<Context>(context);
		Resources resources = context.getResources();
		if (resources != null)
		{
			// The array is held weakly, so it can be collected. The task obtains it again via
			// reloadIcons when get returns null.
			iconArrayRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
		}
	}

	public final void recycleIcons()
	{
		if (iconArrayRef != null)
		{
			TypedArray iconArray = iconArrayRef.get();
			if (iconArray != null)
			{
				iconArray.recycle();
			}
		}
	}

	public final void reloadIcons(Resources resources)
	{
		// Recycles the previous array before obtaining a new one for iconArrayResId.
		recycleIcons();

		if (resources != null)
		{
			TypedArray iconArray = resources.obtainTypedArray(iconArrayResId);

			iconArrayRef = new WeakReference<TypedArray>(iconArray);
		}
	}
}
