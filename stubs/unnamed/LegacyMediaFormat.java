// Stand-in for ExoPlayer 2's Format as the decompiled code names it (LegacyMediaFormat): only its
// video size. The app plays video through the served media3 player, which has its own, so nothing in
// the app creates one.
package unnamed;

public final class LegacyMediaFormat {

    public int width = -1;
    public int height = -1;
}
