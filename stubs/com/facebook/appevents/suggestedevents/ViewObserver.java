// Stand-in for the Facebook SDK's internal class com.facebook.appevents.suggestedevents.ViewObserver:
// only the static hook that unnamed.DispatchRunnable (case 11) calls. That SDK is not in this build
// and none of its objects exist, so the hook does nothing.
package com.facebook.appevents.suggestedevents;

public class ViewObserver {

    public static void a(ViewObserver target) {
    }
}
