// Stand-in for Yandex Mobile Ads's internal class yads.d43: only the type that unnamed.DispatchRunnable
// (case 25) casts to. That SDK is not in this build and none of its objects exist.
package yads;

public class d43 {
}
