// Stand-in for Yandex Mobile Ads's internal class yads.xv1: only the static hook that
// unnamed.DispatchAdapter calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package yads;

public class xv1 {

    public static void a(xv1 target, String key, String text) {
    }
}
