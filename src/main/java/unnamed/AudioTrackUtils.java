/*
 * Points an AudioTrack at a preferred output device, passing null when no device is given.
 */
package unnamed;

import android.media.AudioTrack;

import androidx.annotation.Nullable;

public abstract class AudioTrackUtils {
    public static void setPreferredDevice(AudioTrack track, @Nullable PreferredAudioDevice device) {
        track.setPreferredDevice(device == null ? null : device.audioDeviceInfo);
    }
}
