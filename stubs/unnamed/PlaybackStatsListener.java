// Stand-in for media3's PlaybackStatsListener as the decompiled code names it
// (PlaybackStatsListener): its session tracker, the format updates waiting for the next events, and
// onEvents. The app plays video through the served media3 player, which has its own, so nothing in
// the app creates one.
package unnamed;

public final class PlaybackStatsListener implements PlaybackListener {

    public SessionTracker sessionTracker;
    public PendingFormatUpdate pendingVideoFormat;
    public PendingFormatUpdate pendingAudioFormat;
    public PendingFormatUpdate pendingTextFormat;

    public void onEvents(PlayerHandle player, PlaybackEvents events) {
    }
}
