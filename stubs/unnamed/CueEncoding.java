// Stand-in for media3's CueEncoder as the decompiled code calls it (CueEncoding.encode): encodes
// cues and their duration into a sample's bytes with the served media3 CueEncoder.
package unnamed;

import androidx.media3.common.text.Cue;
import androidx.media3.extractor.text.CueEncoder;
import java.util.List;

public final class CueEncoding {

    public static byte[] encode(List<Cue> cues, long durationUs) {
        return new CueEncoder().encode(cues, durationUs);
    }
}
