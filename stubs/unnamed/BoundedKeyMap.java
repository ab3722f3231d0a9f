// Stand-in for Firebase Crashlytics' KeysMap as unnamed.MultiTargetHolder uses it under the name
// BoundedKeyMap: custom keys, at most a given number of them. Crashlytics is not in this build, so
// nothing in the app creates one.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class BoundedKeyMap {

    public final int maxEntries;
    public final Map<String, String> entries = new HashMap<>();

    public BoundedKeyMap(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
