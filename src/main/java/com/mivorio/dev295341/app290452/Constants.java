/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivorio.dev295341.app290452;

public final class Constants {
}
