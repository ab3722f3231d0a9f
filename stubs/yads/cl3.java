// Stand-in for Yandex Mobile Ads's internal class yads.cl3: only the type that
// unnamed.ActionDispatcher casts to. That SDK is not in this build.
package yads;

public class cl3 {
}
