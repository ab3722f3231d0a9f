// Stand-in for media3's AnalyticsListener.Events as the decompiled code names it (PlaybackEvents):
// the flags of an iteration and their event times. The app plays video through the served media3
// player, which has its own, so nothing in the app creates one.
package unnamed;

import android.util.SparseArray;

public final class PlaybackEvents {

    public static final PlaybackEvents DEFAULT = new PlaybackEvents();
    public EventFlags flags;
    public SparseArray eventTimes;
}
