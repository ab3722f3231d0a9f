// Stand-in for media3's AnalyticsListener as the decompiled code names it (PlaybackListener), which
// listeners of playback analytics implement. The app plays video through the served media3 player,
// which has its own, so nothing in the app creates one.
package unnamed;

public interface PlaybackListener {
}
