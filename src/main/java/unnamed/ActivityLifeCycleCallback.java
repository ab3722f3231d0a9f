/*
 * As application-wide lifecycle callbacks, this class points AppOpenAdManager.activityRef at each
 * activity as it starts or resumes, and ignores the other lifecycle events.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** Keeps the manager's activityRef on the activity most recently started or resumed. */
public final class ActivityLifeCycleCallback implements Application.ActivityLifecycleCallbacks {
    public final AppOpenAdManager manager;

    public ActivityLifeCycleCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The reference is weak, so the manager does not keep a finished activity alive. It is not
        // cleared on stop or destroy, so it may later read null.
        manager.activityRef = new WeakReference(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        manager.activityRef = new WeakReference(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
