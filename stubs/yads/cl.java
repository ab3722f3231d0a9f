// Stand-in for Yandex Mobile Ads' internal class yads.cl: only the call b(nx0, va0) that
// unnamed.ActionDispatcher (kind 23) makes. That SDK is not in this build and none of its objects
// exist, so it does nothing.
package yads;

public class cl {

    public void b(nx0 first, va0 second) {
    }
}
