// Stand-in for Yandex Mobile Ads' internal class yads.ao0: only the static hook a(km1, ne2) that
// unnamed.MultiPurposeCallback calls. That SDK is not in this build, so it does nothing.
package yads;

public class ao0 {

    public static void a(km1 target, ne2 value) {
    }
}
