// Stand-in for Yandex Mobile Ads' internal class yads.r90: only the type that
// unnamed.ClickDispatcher2 (kind 12) casts to. That SDK is not in this build.
package yads;

public class r90 {
}
