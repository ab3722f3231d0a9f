// Stand-in for Yandex Mobile Ads's internal class yads.c43: only the static hook that
// unnamed.DispatchRunnable (case 25) calls on a yads.d43. That SDK is not in this build and none of
// its objects exist, so the hook does nothing.
package yads;

public class c43 {

    public static void a(d43 target) {
    }
}
