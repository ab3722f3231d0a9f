// Stand-in for media3's AnalyticsListener.EventTime as the decompiled code names it (EventTime): the
// timeline and media period of an event. The app plays video through the served media3 player, which
// has its own, so nothing in the app creates one.
package unnamed;

public final class EventTime {

    public MediaTimeline timeline;
    public MediaPeriodKey mediaPeriodId;
}
