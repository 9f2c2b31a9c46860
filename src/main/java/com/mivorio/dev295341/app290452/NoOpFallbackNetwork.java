/*
 * Fallback network that never shows anything. It reports itself unavailable, and shouldHandleView
 * returns false without inflating or touching the parent.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class NoOpFallbackNetwork extends FallbackNetwork
{
	@Override
	protected final int getLayoutId()
	{
		return 0;
	}

	@Override
	protected final boolean onInflated(Activity activity, View layout)
	{
		return false;
	}

	@Override
	protected final boolean isAvailable()
	{
		return false;
	}

	@Override
	public final boolean shouldHandleView(Activity activity, ViewGroup parent, SlideDirection direction)
	{
		return false;
	}
}
