// Stand-in for the Facebook SDK's com.facebook.appevents.FlushReason (why queued app events are sent):
// only the type that unnamed.DispatchRunnable (default case) casts to. That SDK is not in this build.
package com.facebook.appevents;

public enum FlushReason {
}
