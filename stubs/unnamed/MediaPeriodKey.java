// Stand-in for media3's MediaSource.MediaPeriodId as the decompiled code names it (MediaPeriodKey).
// The app plays video through the served media3 player, which has its own, so nothing in the app
// creates one.
package unnamed;

public final class MediaPeriodKey {
}
