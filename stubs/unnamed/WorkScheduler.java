// Stand-in for the Android transport runtime's WorkScheduler (Firebase/Play services data
// transport), which the decompiled code names WorkScheduler: schedules an upload for a context. No
// events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public interface WorkScheduler {

    void schedule(EventTarget context, int attemptNumber, boolean force);
}
