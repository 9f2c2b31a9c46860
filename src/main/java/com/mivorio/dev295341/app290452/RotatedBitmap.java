/*
 * Holds a bitmap with its source size and a rotation in degrees, and computes the width and height
 * of its bounding box after that rotation. setBitmap records the new size and recalculates. A null
 * bitmap is stored but leaves the previous sizes unchanged.
 */
package com.mivorio.dev295341.app290452;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Helper class for storing bitmaps and tracking their rotation.
 */
public final class RotatedBitmap {
    Bitmap bitmap;
    int sourceWidth;
    int sourceHeight;
    int rotation = 0;
    int rotatedWidth;
    int rotatedHeight;

    public RotatedBitmap() {
        setBitmap(null);
    }

    final void updateRotatedSize() {
        Matrix matrix = new Matrix();
        matrix.preTranslate(-sourceWidth / 2, -sourceHeight / 2);
        matrix.postRotate(rotation);
        matrix.postTranslate(sourceWidth / 2, sourceWidth / 2);
        RectF rect = new RectF(0, 0, sourceWidth, sourceHeight);
        // mapRect yields the axis-aligned bounds, so a 90-degree turn of a 200x100 bitmap gives
        // 100 wide and 200 high; translation does not change the size.
        matrix.mapRect(rect);
        rotatedWidth = (int) rect.width();
        rotatedHeight = (int) rect.height();
    }

    public final void setBitmap(Bitmap newBitmap) {
        bitmap = newBitmap;
        if (bitmap != null) {
            sourceWidth = bitmap.getWidth();
            sourceHeight = bitmap.getHeight();
            updateRotatedSize();
        }
    }
}
