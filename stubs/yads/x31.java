// Stand-in for Yandex Mobile Ads's internal class yads.x31: only the static hook that
// unnamed.DispatchAdapter calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package yads;

import android.graphics.Bitmap;

public class x31 {

    public static void a(u31 target, x31 request, Bitmap bitmap) {
    }
}
