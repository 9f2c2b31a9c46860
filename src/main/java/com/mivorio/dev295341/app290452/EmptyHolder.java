/*
 * Holds one shared EmptyMarker, created when the class initializes.
 */
package com.mivorio.dev295341.app290452;

/*package*/ final class EmptyHolder
{
	public static final EmptyMarker marker = new EmptyMarker();
}
