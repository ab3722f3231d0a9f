/*
 * Layout listener that carries three untyped arguments and, on each global layout pass, forwards
 * them to one of two static handlers chosen by kind.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.inmobi.ads.WatermarkData;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public GlobalLayoutDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // Kind 0 requires the third argument to be WatermarkData and the second a byte
                // array, or the casts throw on the layout pass.
                com.inmobi.media.ci.a((com.inmobi.media.ci) this.first, (byte[]) this.second, (WatermarkData) this.third);
                break;
            default:
                // Every other kind expects a View second and a FrameLayout third.
                com.applovin.impl.e1.e((com.applovin.impl.e1) this.first, (View) this.second, (FrameLayout) this.third);
                break;
        }
    }
}
