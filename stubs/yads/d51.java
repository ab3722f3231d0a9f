// Stand-in for Yandex Mobile Ads's internal class yads.d51: only the static hook that
// unnamed.DispatchAdapter calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package yads;

import android.graphics.drawable.Drawable;

public class d51 {

    public static void a(d51 target, v41 request, Drawable drawable) {
    }
}
