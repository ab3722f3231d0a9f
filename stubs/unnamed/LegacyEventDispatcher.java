// Stand-in for ExoPlayer 2's DefaultAnalyticsCollector as the decompiled code names it
// (LegacyEventDispatcher): the event time recorded for each event flag. The app plays video through
// the served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

import android.util.SparseArray;

public final class LegacyEventDispatcher {

    public final SparseArray<LegacyEventTime> eventTimes = new SparseArray<>();
}
