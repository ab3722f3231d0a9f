// Stand-in for the Android transport runtime's WorkInitializer (Firebase/Play services data
// transport), which the decompiled code names ContextScheduler: the store and the scheduler it
// reschedules pending uploads with. No events are stored or uploaded here, so nothing in the app
// creates one.
package unnamed;

public final class ContextScheduler {

    public Object context;
    public Object cache;
}
