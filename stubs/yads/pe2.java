// Stand-in for Yandex Mobile Ads's internal class yads.pe2: only the type that
// unnamed.DispatchAdapter, unnamed.MultiPurposeCallback or unnamed.ResultCallback uses. That SDK is
// not in this build and none of its objects exist.
package yads;

public class pe2 {
}
