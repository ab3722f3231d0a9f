// Stand-in for com.bumptech.glide.request.target.Target (Glide): where a load's result goes.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

public interface Target<R> {
    void getSize(SizeReadyCallback callback);

    void removeCallback(SizeReadyCallback callback);

    void onResourceReady(R resource, Transition<? super R> transition);

    void onLoadFailed(Drawable errorDrawable);
}
