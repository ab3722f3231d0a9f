// Stand-in for the Facebook SDK's internal com.facebook.appevents.codeless.ViewIndexingTrigger: only
// its shake listener interface, which unnamed.TaskDispatcher implements.
package com.facebook.appevents.codeless;

public class ViewIndexingTrigger {

    public interface OnShakeListener {
        void onShake();
    }
}
