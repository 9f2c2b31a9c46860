/*
 * Cubic ease-out curve. With range 10, duration 2 and elapsed 1 it gives 10*((0.5-1)^3+1) =
 * 10*0.875 = 8.75.
 */
package com.mivorio.dev295341.app290452;

public final class EaseOutCubic
{
	public static float ease(float elapsed, float range, float duration)
	{
		return range * ((elapsed / duration - 1) * (elapsed / duration - 1) * (elapsed / duration - 1) + 1) + 0;
	}
}
