// Stand-in for Google Mobile Ads' com.google.android.gms.ads.BaseAdView: the banner view; it
// shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {

    private OnPaidEventListener onPaidEventListener;

    protected BaseAdView(Context context) {
        super(context);
    }

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    /** Drops the listener and the view's children. */
    public void destroy() {
        onPaidEventListener = null;
        removeAllViews();
    }
}
