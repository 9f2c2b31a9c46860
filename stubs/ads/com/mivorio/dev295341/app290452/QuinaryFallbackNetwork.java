/*
 * Stand-in for the quinary ad network: ad services are not rebuilt here, so this network only
 * reports itself unavailable and never shows a view.
 */
package com.mivorio.dev295341.app290452;

import android.app.Activity;
import android.view.View;

public final class QuinaryFallbackNetwork extends FallbackNetwork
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
}
