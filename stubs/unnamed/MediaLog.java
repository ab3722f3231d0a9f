// Stand-in for media3's Log as the decompiled code names it (MediaLog): only warn, which writes to
// the Android log. Nothing in the app creates one.
package unnamed;

import android.util.Log;

public final class MediaLog {

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
