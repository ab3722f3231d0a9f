// Stand-in for Play Core's review info implementation as the decompiled code names it
// (ReviewInfoRecord): the pending intent of the review dialog and whether the flow is skipped;
// nothing in the app creates one.
package unnamed;

import android.app.PendingIntent;

public final class ReviewInfoRecord extends ReviewInfoData {

    public PendingIntent pendingIntent;
    public boolean skipFlow;
}
