// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool (Glide): gives a bitmap to
// draw a transformation's result into (this loader reuses none: each is new).
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap get(int width, int height, Bitmap.Config config);
}
