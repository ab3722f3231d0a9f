// Stand-in for ExoPlayer 2's Player as the decompiled code names it (LegacyPlayerHandle). The app
// plays video through the served media3 player, which has its own, so nothing in the app creates
// one.
package unnamed;

public final class LegacyPlayerHandle {
}
