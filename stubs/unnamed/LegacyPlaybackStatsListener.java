// Stand-in for ExoPlayer 2's PlaybackStatsListener as the decompiled code names it
// (LegacyPlaybackStatsListener): its session tracker, the format updates waiting for the next
// events, and onEvents. The app plays video through the served media3 player, which has its own, so
// nothing in the app creates one.
package unnamed;

public final class LegacyPlaybackStatsListener implements LegacyPlaybackListener {

    public LegacySessionTracker sessionTracker;
    public LegacyPendingFormatUpdate pendingVideoFormat;
    public LegacyPendingFormatUpdate pendingAudioFormat;
    public LegacyPendingFormatUpdate pendingTextFormat;

    public void onEvents(LegacyPlayerHandle player, LegacyPlaybackEvents events) {
    }
}
