// Stand-in for ExoPlayer's MediaSourceEventListener.EventDispatcher as the decompiled code names it
// (MediaEventDispatcher): told when a load completes or fails; it counts them. Nothing in the app
// creates one.
package unnamed;

import java.io.IOException;

public final class MediaEventDispatcher {

    public int completed;
    public int errors;

    public void loadCompleted(LoadEventData data, int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
        completed++;
    }

    public void loadError(LoadEventData data, int dataType, int trackType, Object trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, IOException error, boolean wasCanceled) {
        errors++;
    }
}
