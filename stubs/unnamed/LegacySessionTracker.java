// Stand-in for ExoPlayer 2's PlaybackSessionManager as the decompiled code names it
// (LegacySessionTracker): the session id of a media period in a timeline. The app plays video
// through the served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public interface LegacySessionTracker {

    String sessionIdFor(LegacyMediaTimeline timeline, LegacyMediaPeriodKey mediaPeriodId);
}
