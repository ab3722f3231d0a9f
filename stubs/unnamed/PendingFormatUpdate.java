// Stand-in for media3's PlaybackStatsListener.PendingFormatUpdate as the decompiled code names it
// (PendingFormatUpdate): a format and the session it belongs to. The app plays video through the
// served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public final class PendingFormatUpdate {

    public static final Object DEFAULT = new Object();
    public final OpusFormat format;
    public final String sessionId;

    public PendingFormatUpdate(OpusFormat format, String sessionId) {
        this.format = format;
        this.sessionId = sessionId;
    }
}
