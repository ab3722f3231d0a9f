// Stand-in for Play Core's review manager implementation as the decompiled code names it
// (InAppReviewManager): only its handler, on which unnamed.TaskDispatcher's review flow waits for
// the dialog's result. The review stand-in (com.google.android.play.core.review) is what the app
// uses, so nothing in the app creates one.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class InAppReviewManager {

    public final Handler handler = new Handler(Looper.getMainLooper());
}
