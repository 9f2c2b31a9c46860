/*
 * Html.ImageGetter that answers every image source with the adapter's shared transparent drawable,
 * so images in titles show nothing.
 */
package com.mivorio.dev295341.app290452;

import android.graphics.drawable.Drawable;
import android.text.Html;

final class DrawableImageGetter implements Html.ImageGetter {
    @Override
    public Drawable getDrawable(String source) {
        return EntryCursorAdapter.placeholderDrawable;
    }

}
