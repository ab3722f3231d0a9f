// Stand-in for a library object, not named in the decompiled code, whose work step
// unnamed.DispatchRunnable (case 12) runs under the name PendingWork. Nothing in the app creates
// one, so the step does nothing.
package unnamed;

public final class PendingWork {

    public static void process(PendingWork work) {
    }
}
