package com.caldazo.walkr.theme;

import android.graphics.drawable.BitmapDrawable;

/**
 * Holds a bitmap drawable with its resource id. Both fields stay mutable within the package.
 */
final class CachedBitmap {
    BitmapDrawable bitmap;
    int resId;

    CachedBitmap(int resId, BitmapDrawable bitmap) {
        this.resId = resId;
        this.bitmap = bitmap;
    }
}
