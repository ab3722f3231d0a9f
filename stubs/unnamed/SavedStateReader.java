// Stand-in for androidx.savedstate's SavedStateReader (savedstate 1.3, newer than the served 1.2.1),
// which the decompiled code calls as SavedStateReader.getInt(bundle, key) and getBundleList(bundle,
// key): reads a value that must be present.
package unnamed;

import android.os.Bundle;

public class SavedStateReader {

    public static int getInt(Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            SavedStateErrors.keyNotFound(key);
        }
        return bundle.getInt(key);
    }

    public static java.util.List<Bundle> getBundleList(Bundle bundle, String key) {
        java.util.ArrayList<Bundle> list = bundle.getParcelableArrayList(key);
        if (list == null) {
            SavedStateErrors.keyNotFound(key);
        }
        return list;
    }
}
