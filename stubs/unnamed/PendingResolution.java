// Stand-in for the library result that, in the decompiled code, unnamed.TaggedLambda (tag 19) resolves
// from MainActivity under the name PendingResolution: a status (2 = needs resolution), the pending
// intent that resolves it, and whether that intent was already launched. Nothing in the app creates one.
package unnamed;

import android.app.PendingIntent;

public final class PendingResolution {

    public int status;
    public PendingIntent pendingIntent;
    public boolean launched;
}
