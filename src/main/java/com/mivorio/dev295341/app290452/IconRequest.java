package com.mivorio.dev295341.app290452;

/**
 * One queued load: iconIndex is the position in the icon array, and callback receives the result
 * and may be null.
 */
final class IconRequest
{
	final IconLoader loader;
	
	public DrawableCallback callback;
	public int iconIndex;
	
	IconRequest(IconLoader loader)
	{
		super();
		this.loader = loader;
	}
}
