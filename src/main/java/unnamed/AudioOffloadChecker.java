/*
 * Asks the platform AudioManager whether a format can be played offloaded with the given
 * attributes, and turns the answer into an AudioOffloadSupport value.
 */
package unnamed;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;

public abstract class AudioOffloadChecker {

    public static AudioOffloadSupport createOffloadSupport(
            AudioFormat format, AudioAttributes audioAttributes, boolean hasGaplessInfo) {
        // A format that can't be offloaded returns NOT_SUPPORTED and ignores hasGaplessInfo.
        // Gapless support is recorded only for supported formats.
        if (!AudioManager.isOffloadedPlaybackSupported(format, audioAttributes)) {
            return AudioOffloadSupport.NOT_SUPPORTED;
        }
        AudioOffloadSupportBuilder builder =
                new AudioOffloadSupportBuilder();
        builder.formatSupported = true;
        builder.gaplessSupported = hasGaplessInfo;
        return builder.build();
    }
}
