// Stand-in for media3's SubtitleExtractor as unnamed.MultiPurposeCallback uses it under the name
// SubtitleSampleWriter: the samples parsed so far, the time seeked to and the output of one sample.
// The app plays video through the served media3 player, which has its own, so nothing in the app
// creates one. A sample written here is kept in order.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SubtitleSampleWriter {

    public final List<SubtitleSample> samples = new ArrayList<>();
    public final List<SubtitleSample> written = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;

    public void writeSample(SubtitleSample sample) {
        written.add(sample);
    }
}
