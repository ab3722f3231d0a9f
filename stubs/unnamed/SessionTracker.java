// Stand-in for media3's PlaybackSessionManager as the decompiled code names it (SessionTracker): the
// session id of a media period in a timeline. The app plays video through the served media3 player,
// which has its own, so nothing in the app creates one.
package unnamed;

public interface SessionTracker {

    String sessionIdFor(MediaTimeline timeline, MediaPeriodKey mediaPeriodId);
}
