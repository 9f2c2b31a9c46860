package com.mivorio.dev295341.app290452;

/**
 * Marker interface.
 */
public interface RefreshMarker {

}
