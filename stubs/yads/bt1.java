// Stand-in for Yandex Mobile Ads's internal class yads.bt1: only what unnamed.ActionDispatcher
// calls. That SDK is not in this build and none of its objects exist, so it does nothing.
package yads;

public class bt1 {

    public static void a(bt1 target, String message, Throwable error) {
    }
}
