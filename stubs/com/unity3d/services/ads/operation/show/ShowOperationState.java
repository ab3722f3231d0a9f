// Stand-in for Unity Ads' internal class com.unity3d.services.ads.operation.show.ShowOperationState:
// only the static hook that unnamed.DispatchRunnable (case 0) calls. That SDK is not in this build
// and none of its objects exist, so the hook does nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {

    public static void a(ShowOperationState target) {
    }
}
