// Stand-in for ExoPlayer 2's AnalyticsListener.Events as the decompiled code names it
// (LegacyPlaybackEvents): the flags of an iteration and their event times. The app plays video
// through the served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

import android.util.SparseArray;

public final class LegacyPlaybackEvents {

    public static final LegacyPlaybackEvents DEFAULT = new LegacyPlaybackEvents();
    public LegacyEventFlags flags;
    public SparseArray eventTimes;
}
