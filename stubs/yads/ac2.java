// Stand-in for Yandex Mobile Ads's internal class yads.ac2: only the static hook that
// unnamed.DispatchRunnable (case 20) calls. That SDK is not in this build and none of its objects
// exist, so the hook does nothing.
package yads;

public class ac2 {

    public static void a(ac2 target) {
    }
}
