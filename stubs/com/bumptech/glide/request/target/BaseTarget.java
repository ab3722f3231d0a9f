// Stand-in for com.bumptech.glide.request.target.BaseTarget (Glide): a Target that ignores a
// failed load unless its subclass handles it.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget<Z> implements Target<Z> {
    @Override
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
