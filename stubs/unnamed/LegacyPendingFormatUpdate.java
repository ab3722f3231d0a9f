// Stand-in for ExoPlayer 2's PlaybackStatsListener.PendingFormatUpdate as the decompiled code names
// it (LegacyPendingFormatUpdate): a format, the session it belongs to and the reason it was
// selected. The app plays video through the served media3 player, which has its own, so nothing in
// the app creates one.
package unnamed;

public final class LegacyPendingFormatUpdate {

    public final LegacyMediaFormat format;
    public final String sessionId;
    public final int selectionReason;

    public LegacyPendingFormatUpdate(LegacyMediaFormat format, String sessionId, int selectionReason, int unusedMask) {
        this.format = format;
        this.sessionId = sessionId;
        this.selectionReason = selectionReason;
    }
}
