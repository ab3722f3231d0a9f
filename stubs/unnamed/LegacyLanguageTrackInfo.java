// Stand-in for ExoPlayer 2's DefaultTrackSelector text/audio TrackInfo as the decompiled code names
// it (LegacyLanguageTrackInfo): one track of a group and the preferred language it is matched
// against. The app plays video through the served media3 player, which has its own, so nothing in
// the app creates one.
package unnamed;

public final class LegacyLanguageTrackInfo {

    public final int groupIndex;
    public final LegacyMediaTrackGroup group;
    public final int trackIndex;
    public final LegacySelectionParameters parameters;
    public final int support;
    public final String language;

    public LegacyLanguageTrackInfo(int groupIndex, LegacyMediaTrackGroup group, int trackIndex, LegacySelectionParameters parameters, int support, String language) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
    }
}
