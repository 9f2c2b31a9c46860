/*
 * Declares no members, so it carries no state or behavior.
 */
package com.mivorio.dev295341.app290452;

public final class Placeholder
{
}
