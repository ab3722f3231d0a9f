// Stand-in for media3's DefaultTrackSelector.VideoTrackInfo as the decompiled code names it
// (VideoTrackInfo): one video track of a group, and whether it fits the viewport. The app plays
// video through the served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public final class VideoTrackInfo {

    public final int groupIndex;
    public final MediaTrackGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;
    public final int mixedMimeTypeAdaptationSupport;
    public final boolean isWithinMaxViewportSize;

    public VideoTrackInfo(int groupIndex, MediaTrackGroup group, int trackIndex, SelectionParameters parameters, int support, int mixedMimeTypeAdaptationSupport, boolean isWithinMaxViewportSize) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.mixedMimeTypeAdaptationSupport = mixedMimeTypeAdaptationSupport;
        this.isWithinMaxViewportSize = isWithinMaxViewportSize;
    }
}
