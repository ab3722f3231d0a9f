// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (Glide): the base of a
// transformation applied to a loaded bitmap.
package com.bumptech.glide.load.resource.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public abstract class BitmapTransformation {
    private static final BitmapPool POOL = Bitmap::createBitmap;

    public final Bitmap transform(Context context, Bitmap toTransform, int outWidth, int outHeight) {
        return transform(POOL, toTransform, outWidth, outHeight);
    }

    protected abstract Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);
}
