// Stand-in for ExoPlayer 2's AnalyticsListener as the decompiled code names it
// (LegacyPlaybackListener), which listeners of playback analytics implement. The app plays video
// through the served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public interface LegacyPlaybackListener {
}
