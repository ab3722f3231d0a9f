// Stand-in for media3's TrackGroup as the decompiled code names it (MediaTrackGroup): its formats
// and their count. The app plays video through the served media3 player, which has its own, so
// nothing in the app creates one.
package unnamed;

public final class MediaTrackGroup {

    public int length;
    public OpusFormat[] formats;
}
