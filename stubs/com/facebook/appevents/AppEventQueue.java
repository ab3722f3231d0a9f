// Stand-in for the Facebook SDK's internal class com.facebook.appevents.AppEventQueue: only the static
// flush hook that unnamed.DispatchRunnable (default case) calls. There is no Facebook server and
// AppEventsLogger queues nothing (its events go to the log), so there is nothing to flush.
package com.facebook.appevents;

public class AppEventQueue {

    public static void b(FlushReason reason) {
    }
}
