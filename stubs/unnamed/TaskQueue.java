// Stand-in for a library queue, not named in the decompiled code, that an OwnerBoundTask belongs
// to: unnamed.DispatchRunnable (case 15) posts a follow-up to it under the name TaskQueue. Nothing
// in the app implements it.
package unnamed;

public interface TaskQueue {

    void post(Object action);
}
