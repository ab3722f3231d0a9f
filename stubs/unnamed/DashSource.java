// Stand-in for ExoPlayer's DashMediaSource as the decompiled code names it (DashSource): its error
// policy, event dispatcher and clock offset, and the manifest and time-sync handlers the time-sync
// callbacks call. Nothing in the app creates one.
package unnamed;

import java.io.IOException;

public final class DashSource {

    public Object errorPolicy = new Object();
    public final MediaEventDispatcher eventDispatcher = new MediaEventDispatcher();
    public long elapsedRealtimeOffsetMs;
    public IOException timingError;

    public void processManifest(boolean scheduleRefresh) {
    }

    public void handleLoadCanceled(TimingLoadable loadable) {
    }

    public void handleTimingError(IOException error) {
        timingError = error;
    }
}
