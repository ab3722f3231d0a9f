/*
 * Applies a new state to a shared TrackerState while holding its monitor lock. A change is
 * accepted only while the current state is 0 or resetOnChange is set, and a repeat of the current
 * value is ignored. For any new state other than 0, 1 or 8, it recomputes the estimate, reports
 * the sample gathered so far, and clears every counter and the buffer.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackStateUpdater {
    public final TrackerState tracker;

    public PlaybackStateUpdater(TrackerState trackerState) {
        this.tracker = trackerState;
    }

    public final void updateState(int newState) {
        TrackerState trackerState = this.tracker;
        synchronized (trackerState) {
            int currentState = trackerState.currentState;
            if (currentState == 0 || trackerState.resetOnChange) {
                if (currentState == newState) {
                    return;
                }
                trackerState.currentState = newState;
                if (newState != 1 && newState != 0 && newState != 8) {
                    trackerState.estimate = trackerState.resolve(newState);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // The reported time is 0 when activeCount is 0; otherwise it is the time since
                    // sampleStartMs, e.g. a start of 1000 and a current time of 1750 report 750.
                    trackerState.report(trackerState.activeCount > 0 ? (int) (elapsedRealtime - trackerState.sampleStartMs) : 0, trackerState.sampleBytes, trackerState.estimate);
                    trackerState.sampleStartMs = elapsedRealtime;
                    trackerState.sampleBytes = 0L;
                    trackerState.totalBytes = 0L;
                    trackerState.totalElapsedMs = 0L;
                    TrackBuffer trackBuffer = trackerState.buffer;
                    trackBuffer.entries.clear();
                    trackBuffer.sortOrder = -1;
                    trackBuffer.nextIndex = 0;
                    trackBuffer.totalWeight = 0;
                }
            }
        }
    }
}
