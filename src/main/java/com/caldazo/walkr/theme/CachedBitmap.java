package com.caldazo.walkr.theme;

import android.graphics.drawable.BitmapDrawable;

/**
 * Holds a bitmap drawable together with an int code. Both fields stay mutable within the package.
 */
final class CachedBitmap {
    BitmapDrawable bitmap;
    int code;

    CachedBitmap(int code, BitmapDrawable bitmap) {
        this.code = code;
        this.bitmap = bitmap;
    }
}
