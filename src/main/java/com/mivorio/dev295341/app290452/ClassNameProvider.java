/*
 * Supplies an array of class names for a given context.
 */
package com.mivorio.dev295341.app290452;

import android.content.Context;

public interface ClassNameProvider
{
	String[] getClassNamesArray(Context context);
}
