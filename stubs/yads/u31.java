// Stand-in for Yandex Mobile Ads's internal callback interface yads.u31, which
// unnamed.DispatchAdapter implements.
package yads;

import android.graphics.Bitmap;

public interface u31 {

    void b(Bitmap bitmap);
}
