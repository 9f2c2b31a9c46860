/*
 * Single-method callback interface; implementers perform their action in execute().
 */
package com.mivorio.dev295341.app290452;

public interface RefreshAction {
    void execute();
}
