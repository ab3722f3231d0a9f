// Stand-in for media3's DefaultTrackSelector text/audio TrackInfo as the decompiled code names it
// (LanguageTrackInfo): one track of a group and the preferred language it is matched against. The
// app plays video through the served media3 player, which has its own, so nothing in the app creates
// one.
package unnamed;

public final class LanguageTrackInfo {

    public final int groupIndex;
    public final MediaTrackGroup group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int support;
    public final String language;

    public LanguageTrackInfo(int groupIndex, MediaTrackGroup group, int trackIndex, SelectionParameters parameters, int support, String language) {
        this.groupIndex = groupIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.support = support;
        this.language = language;
    }
}
