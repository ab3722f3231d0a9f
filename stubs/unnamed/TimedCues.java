// Stand-in for media3's CuesWithTiming as the decompiled code names it (TimedCues): subtitle cues,
// their start time and duration. The app plays video through the served media3 player, which has its
// own, so nothing in the app creates one.
package unnamed;

import androidx.media3.common.text.Cue;
import java.util.List;

public final class TimedCues {

    public final List<Cue> cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List<Cue> cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
