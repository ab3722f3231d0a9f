// Stand-in for ExoPlayer 2's AnalyticsListener.EventTime as the decompiled code names it
// (LegacyEventTime): the timeline and media period of an event. The app plays video through the
// served media3 player, which has its own, so nothing in the app creates one.
package unnamed;

public final class LegacyEventTime {

    public LegacyMediaTimeline timeline;
    public LegacyMediaPeriodKey mediaPeriodId;
}
