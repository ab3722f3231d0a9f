// Stand-in for Yandex Mobile Ads's internal class yads.ek0: only the static hook that
// unnamed.DispatchAdapter calls. That SDK is not in this build and none of its objects exist, so it
// does nothing.
package yads;

public class ek0 {

    public static void a(ek0 target, String key, jm3 value) {
    }
}
