// Stand-in for ExoPlayer 2's DefaultTrackSelector.TrackInfo.Factory as the decompiled code names it
// (LegacyTrackInfoFactory), which unnamed.TaskDispatcher implements: the track infos of a track
// group. The app plays video through the served media3 player, which has its own, so nothing in the
// app creates one.
package unnamed;

import com.google.common.collect.ImmutableList;

public interface LegacyTrackInfoFactory {

    ImmutableList createLegacyTrackInfos(int groupIndex, LegacyMediaTrackGroup group, int[] supports);
}
