// Stand-in for Yandex Mobile Ads' internal class yads.u90: only the type that
// unnamed.ClickDispatcher2 (kind 11) casts to. That SDK is not in this build.
package yads;

public class u90 {
}
