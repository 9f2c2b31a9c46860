/*
 * Base for a fallback view provider. Subclasses give a layout id, report whether they can show,
 * and fill the inflated view. shouldHandleView inflates that layout, lets the subclass populate
 * it, and attaches it to the parent. For DOWN or UP, if AnimationPolicy allows, it also schedules
 * a slide-out 20 seconds later with a HideOnAnimationEnd listener. FallbackManager sets enabled
 * and handler when it picks a network.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class FallbackNetwork
{
	protected abstract boolean onInflated(Activity activity, View internalView);
	protected abstract boolean isAvailable();

	// Lifecycle hooks for subclasses; the defaults do nothing.

	protected void onCreate(Activity activity)
	{
	}

	protected void onResume(final Activity activity)
	{
	}

	protected void onPause(final Activity activity)
	{
	}

	private boolean initialized;
	/**
	 * Starts false. FallbackManager sets it to true when it picks this network.
	 */
	boolean enabled;
	/**
	 * The manager that picked this network, or null until one does.
	 */
	FallbackHandler handler;

	public FallbackNetwork()
	{
		super();
		
		enabled = false;
		initialized = false;
	}

	protected abstract int getLayoutId();

	public boolean shouldHandleView(Activity activity, ViewGroup parent, SlideDirection direction)
	{
		// Returns false and adds nothing when either argument is null, when isAvailable is false,
		// or when inflation gives no view.
		if (activity == null || parent == null) return false;
		LayoutInflater inflater = activity.getLayoutInflater();
		final int layoutId = getLayoutId();
		View internalView = null;

		if (isAvailable() && (inflater != null))
		{
			// Inflated with no parent, so the layout params of the XML root are not applied. The
			// return value of onInflated is ignored, and the view is attached regardless.
			internalView = inflater.inflate(layoutId, null);
			if (internalView != null)
			{
				onInflated(activity, internalView);
			}
		}

		if (internalView == null) return false;

		parent.addView(internalView);

		// direction must not be null, because a switch on a null enum throws NullPointerException.
		switch (direction)
		{
			case DOWN:
			{
				if (AnimationPolicy.isAnimationAllowed(activity))
				{
					// new Handler() binds to the calling thread's Looper, so this must run on a
					// thread that has one, such as the UI thread.
					final Handler hider = new Handler();
					final Animation.AnimationListener listener = new HideOnAnimationEnd(internalView);
					// Slides the view down by its own full height (toY 1.0 relative to itself)
					// over 500 ms, speeding up as it goes.
					final Animation animation = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);

					animation.setDuration(500);
					animation.setInterpolator(new AccelerateInterpolator(1.0f));
					animation.setAnimationListener(listener);
					// Runs 20000 ms (20 s) later. The starter holds the view weakly and skips it
					// if it was collected or is GONE by then.
					hider.postDelayed(new DelayedAnimationStarter(internalView, animation), 20000);
				}
				break;
			}
			case UP:
			{
				if (AnimationPolicy.isAnimationAllowed(activity))
				{
					final Handler hider = new Handler();
					final Animation.AnimationListener listener = new HideOnAnimationEnd(internalView);
					// Same as DOWN except toY is -1, so the view moves up by its full height.
					final Animation animation = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
							Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);

					animation.setDuration(500);
					animation.setInterpolator(new AccelerateInterpolator(1.0f));
					animation.setAnimationListener(listener);

					hider.postDelayed(new DelayedAnimationStarter(internalView, animation), 20000);
				}
				break;
			}
			// For other directions the view stays, with no animation scheduled.
			default:
			{
				break;
			}
		}

		// true means the view was attached, whether or not an animation was scheduled.
		return true;
	}
}
