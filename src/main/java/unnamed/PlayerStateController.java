/*
 * Applies network type changes to a shared TransferListener while holding its monitor, so the
 * update and counter resets do not interleave with other code that synchronizes on that listener.
 */
package unnamed;

import android.os.SystemClock;

public final class PlayerStateController {
    public final TransferListener owner;

    public PlayerStateController(TransferListener listener) {
        this.owner = listener;
    }

    public final void setState(int i) {
        TransferListener listener = this.owner;
        synchronized (listener) {
            // Once a non-zero type is set, later changes are ignored unless
            // resetOnNetworkTypeChange is true; a repeated type is ignored as well.
            if (listener.networkType != 0 && !listener.resetOnNetworkTypeChange) {
                return;
            }
            if (this.owner.networkType == i) {
                return;
            }
            this.owner.networkType = i;
            // Types 0, 1 and 8 are stored without resetting anything; any other type restarts
            // estimation from getInitialBitrateEstimate.
            if (i != 1 && i != 0 && i != 8) {
                this.owner.bitrateEstimate = this.owner.getInitialBitrateEstimate(i);
                long now = SystemClock.elapsedRealtime();
                // Elapsed time counts only while streams are active: with streamCount 2, a start
                // of 1000 ms and now at 1500 ms it reports 500; with no streams it reports 0.
                this.owner.notifySample((this.owner.streamCount > 0 ? (int) (now - this.owner.sampleStartTimeMs) : 0), this.owner.sampleBytesTransferred, this.owner.bitrateEstimate);
                this.owner.sampleStartTimeMs = now;
                this.owner.sampleBytesTransferred = 0L;
                this.owner.totalBytesTransferred = 0L;
                this.owner.totalElapsedTimeMs = 0L;
                TrackBuffer trackBuffer = this.owner.samplesBuffer;
                trackBuffer.samples.clear();
                trackBuffer.sortOrder = -1;
                trackBuffer.nextSampleIndex = 0;
                trackBuffer.totalWeight = 0;
            }
        }
    }
}
