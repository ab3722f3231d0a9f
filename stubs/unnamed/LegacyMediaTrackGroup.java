// Stand-in for ExoPlayer 2's TrackGroup as the decompiled code names it (LegacyMediaTrackGroup): its
// formats and their count. The app plays video through the served media3 player, which has its own,
// so nothing in the app creates one.
package unnamed;

public final class LegacyMediaTrackGroup {

    public int length;
    public LegacyMediaFormat[] formats;
}
