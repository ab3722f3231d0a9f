// Stand-in for ExoPlayer 2's MediaLoadData as the decompiled code names it (LegacyLoadedMediaData):
// the loaded format, its selection reason and track type. The app plays video through the served
// media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public final class LegacyLoadedMediaData {

    public LegacyMediaFormat format;
    public int selectionReason;
    public int trackType;
}
