package com.mivorio.dev295341.app290452;

/**
 * One queued load: resId is the icon array index, and callback receives the result and may be
 * null.
 */
final class IconRequest
{
	final IconLoader loader;
	
	public DrawableCallback callback;
	public int resId;
	
	IconRequest(IconLoader loader)
	{
		super();
		this.loader = loader;
	}
}
