// Stand-in for Yandex Mobile Ads' internal class yads.cn1: only the call a(dn1, im1) that
// unnamed.ActionDispatcher (kind 24) makes. That SDK is not in this build and none of its objects
// exist, so it does nothing.
package yads;

public class cn1 {

    public void a(dn1 first, im1 second) {
    }
}
