/*
 * Stand-in for the quaternary ad network: ad services are not rebuilt here, so it reports itself
 * unavailable, as NoOpFallbackNetwork does.
 */
package com.mivorio.dev295341.app290452;

public final class QuaternaryFallbackNetwork extends NoOpFallbackNetwork
{
}
