/*
 * Starts an animation on a view later. The view is held weakly, so a pending post does not keep it
 * alive, and nothing happens if it was collected or is GONE.
 */
package com.mivorio.dev295341.app290452;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class DelayedAnimationStarter implements Runnable
{
	private final WeakReference<View> viewRef;
	private final Animation animation;

	public DelayedAnimationStarter(View view, Animation animation)
	{
		viewRef = new WeakReference<View>(view);
		this.animation = animation;
	}

	@Override
	public final void run()
	{
		final View view = viewRef.get();
		final Animation animation = this.animation;

		if ((view != null) && (animation != null) && (view.getVisibility() != View.GONE))
		{
			view.startAnimation(animation);
		}
	}
}
