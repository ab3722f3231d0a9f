// Stand-in for com.bumptech.glide.Glide (Glide image loading, not served by any registry): a small
// loader. A URL's bytes are fetched over HTTP on a background thread and the decoded Bitmap is
// set on the main thread; a resource id or Drawable is set directly. No caching.
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(Fragment fragment) {
        return new RequestManager(fragment.requireContext());
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
