// Stand-in for Yandex Mobile Ads's internal class yads.co1: only what unnamed.ActionDispatcher
// calls. That SDK is not in this build and none of its objects exist, so it does nothing.
package yads;

public class co1 {

    public static void a(co1 target, gl3 first, cl3 second) {
    }
}
