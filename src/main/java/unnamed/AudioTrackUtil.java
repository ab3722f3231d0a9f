/*
 * Routes an AudioTrack to the device held by a wrapper, or passes null to clear its preferred
 * device when there is no wrapper.
 */
package unnamed;

import android.media.AudioTrack;

import androidx.annotation.Nullable;

public abstract class AudioTrackUtil {
    public static void setPreferredDevice(AudioTrack audioTrack, @Nullable AudioDeviceInfoWrapper deviceInfoWrapper) {
        audioTrack.setPreferredDevice(deviceInfoWrapper == null ? null : deviceInfoWrapper.audioDeviceInfo);
    }
}
