// Stand-in for ExoPlayer 2's Timeline as the decompiled code names it (LegacyMediaTimeline). The app
// plays video through the served media3 player, which has its own, so nothing in the app creates
// one.
package unnamed;

public final class LegacyMediaTimeline {
}
