// Stand-in for Yandex Mobile Ads's internal callback interface yads.t31, which
// unnamed.DispatchAdapter implements.
package yads;

import android.graphics.drawable.Drawable;

public interface t31 {

    void a(Drawable drawable);
}
