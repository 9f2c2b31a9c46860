/*
 * Puts a loaded drawable on an ImageView only if the view's tag still equals the Integer given at
 * creation. A view that has since been retagged for another item keeps its current image. The view
 * is held softly, so it can be collected before delivery.
 */
package com.mivorio.dev295341.app290452;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

final public class TaggedImageTarget implements DrawableCallback
{
	final private SoftReference<ImageView> imageRef;
	final private int tag;

	public TaggedImageTarget(ImageView imageView, int tag)
	{
		imageRef = new SoftReference<ImageView>(imageView);
		this.tag = tag;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable)
	{
		final ImageView imageView = imageRef.get();

		if (imageView != null)
		{
			Object obj = imageView.getTag();

			if (obj != null && obj instanceof Integer && ((Integer) obj).intValue() == tag)
			{
				// Clearing the tag makes any later delivery for the same tag skip this view.
				imageView.setTag(null);
				imageView.setImageDrawable(drawable);
			}
		}
	}
}
