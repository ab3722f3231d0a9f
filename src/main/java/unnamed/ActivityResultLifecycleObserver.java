/*
 * Ties one result key in an ActivityResultRegistry to a lifecycle. On start it registers the
 * callback and contract under the key and hands over any result that arrived earlier. On stop it
 * drops the registration, and on destroy it unregisters the key. The registry's observer map,
 * pending map and saved Bundle are changed in place, so the registry sees every change.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements LifecycleObserver {
    public final String key;
    public final ActivityResultRegistry registry;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback callback, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, RetentionTarget retentionTarget) {
        ActivityResultRegistry activityResultRegistry = this.registry;
        // The getClass calls act as null checks: a null registry, key, callback or contract throws
        // NullPointerException before any map is touched.
        activityResultRegistry.getClass();
        Map map = activityResultRegistry.observers;
        String str = this.key;
        str.getClass();
        ActivityResultCallback activityResultCallback = this.callback;
        activityResultCallback.getClass();
        ActivityResultContract activityResultContract = this.contract;
        activityResultContract.getClass();
        if (RetentionTarget.ON_START == retentionTarget) {
            Bundle bundle = activityResultRegistry.savedState;
            LinkedHashMap linkedHashMap = activityResultRegistry.pendingResults;
            // The wrapper is stored before pending results are handed over. A pending result is
            // removed before its callback runs, so it is delivered once, and it reaches the
            // callback without being parsed.
            map.put(str, new ObserverWrapper(activityResultContract, activityResultCallback));
            Object obj;
            if (linkedHashMap.containsKey(str)) {
                obj = linkedHashMap.get(str);
                linkedHashMap.remove(str);
                activityResultCallback.onActivityResult(obj);
            }
            // A result kept in the saved Bundle is a raw code and data pair, so it goes through
            // the contract's parseResult before delivery.
            ActivityResult activityResult = (ActivityResult) StateUtil.get(bundle, str);
            if (activityResult != null) {
                bundle.remove(str);
                activityResultCallback.onActivityResult(activityResultContract.parseResult(activityResult.resultCode, activityResult.data));
            }
        } else if (RetentionTarget.ON_STOP == retentionTarget) {
            map.remove(str);
        } else if (RetentionTarget.ON_DESTROY == retentionTarget) {
            activityResultRegistry.unregister(str);
        }
    }
}
