// Stand-in for Yandex Mobile Ads' internal class yads.kb0: only the hooks that
// unnamed.DispatchAdapter and unnamed.ResultCallback call (one per argument type). That SDK is not
// in this build and none of its objects exist, so they do nothing.
package yads;

import java.util.List;

public class kb0 {

    public void a(pe2 request, af event, ew0 callback) {
    }

    public static void a(ye target, String tag, af result) {
    }

    public static void b(ye target, String tag, af result) {
    }

    public static void a(ye target, me2 value, af result) {
    }

    public static void a(ye target, pj3 value, af result) {
    }

    public static void a(ye target, p83 value, af result) {
    }

    public static void a(ye target, fe2 value, af result) {
    }

    public static void a(ye target, List value, af result) {
    }

    public static void a(ye target, ig0 value, af result) {
    }

    public static void a(ye target, km1 value, af result) {
    }

    public static void a(ye target, us1 value, af result) {
    }

    public static void a(ye target, q20 value, af result) {
    }
}
