// Stand-in for the media time mapping that unnamed.PlaybackClock's getTimeMapping returns under the
// decompiled name TimeMapping. Nothing in the app creates one.
package unnamed;

public final class TimeMapping {
}
