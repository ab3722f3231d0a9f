// Stand-in for media3's SlidingPercentile as the decompiled code names it (TrackBuffer): the
// samples that unnamed.PlaybackStateUpdater clears when the network type changes.
package unnamed;

import java.util.ArrayList;

public class TrackBuffer {
    public final ArrayList<Object> entries = new ArrayList<>();
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
