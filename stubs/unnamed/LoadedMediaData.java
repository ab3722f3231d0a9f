// Stand-in for media3's MediaLoadData as the decompiled code names it (LoadedMediaData): the loaded
// format and its track type. The app plays video through the served media3 player, which has its
// own, so nothing in the app creates one.
package unnamed;

public final class LoadedMediaData {

    public OpusFormat format;
    public int trackType;
}
