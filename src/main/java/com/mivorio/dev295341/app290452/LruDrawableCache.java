/*
 * DrawableCache backed by Picasso's LruCache. It stores bitmaps keyed by the icon index as a
 * decimal string, so index 12 uses the key "12". Drawables are turned into bitmaps on put and
 * wrapped in new BitmapDrawables on get, using resources from the weakly held context.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache
{
	final private LruCache cache;
	private WeakReference<Context> contextRef = null;

	public LruDrawableCache(Context context)
	{
		super();
		cache = new LruCache(context);
		contextRef = new WeakReference<Context>(context);
	}

	@Override
	public final Drawable getDrawable(int iconIndex)
	{
		final Bitmap bitmap = cache.get(Integer.toString(iconIndex));
		Resources resources = null;
		Context context;

		if (contextRef != null)
		{
			context = contextRef.get();

			if (context != null)
			{
				resources = context.getResources();
			}
		}
		// Returns null when the bitmap is missing or the context has been collected, which is how
		// a hasDrawable hit can still read null.
		return (bitmap != null && resources != null) ? new BitmapDrawable(resources, bitmap) : null;
	}

	@Override
	public final void putDrawable(int iconIndex, Drawable drawable)
	{
		Bitmap bitmap = null;

		if (drawable instanceof BitmapDrawable)
		{
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		}
		else
		{
			final int width = drawable.getIntrinsicWidth();
			final int height = drawable.getIntrinsicHeight();

			// A non-bitmap drawable is drawn into a new ARGB_8888 bitmap at its intrinsic size. A
			// size of 0 or -1 (no intrinsic size) becomes 1, so a plain color drawable gives a 1x1
			// bitmap.
			bitmap = Bitmap.createBitmap(width > 0 ? width : 1, height > 0 ? height : 1, Bitmap.Config.ARGB_8888);

			final Canvas canvas = new Canvas(bitmap);

			drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			drawable.draw(canvas);
		}

		if (bitmap != null)
		{
			cache.set(Integer.toString(iconIndex), bitmap);
		}
	}

	@Override
	public final boolean hasDrawable(int iconIndex)
	{
		// Checks only that a bitmap is present, so it does not need the context.
		return (cache.get(Integer.toString(iconIndex)) != null);
	}
}
