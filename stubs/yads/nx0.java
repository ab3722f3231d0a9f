// Stand-in for Yandex Mobile Ads's internal class yads.nx0: only the type that
// unnamed.ActionDispatcher casts to. That SDK is not in this build.
package yads;

public class nx0 {
}
