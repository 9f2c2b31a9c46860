/*
 * Marker type with no state. Its package-private constructor limits creation to this package.
 */
package com.mivorio.dev295341.app290452;

public final class EmptyMarker
{
	EmptyMarker() {}
}
