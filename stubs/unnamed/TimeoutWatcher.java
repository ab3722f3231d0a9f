// Stand-in for a library object, not named in the decompiled code, whose timeout hook
// unnamed.DispatchRunnable (case 9) runs under the name TimeoutWatcher. Nothing in the app creates
// one, so the hook does nothing.
package unnamed;

public final class TimeoutWatcher {

    public static void onTimeout(TimeoutWatcher watcher) {
    }
}
