// Stand-in for the androidx.savedstate helper (savedstate 1.3, newer than the served 1.2.1) that
// turns a map entry into a key/value pair while a map is written into a bundle; the decompiled code
// names it PairListHelper.
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Pair;

public class PairListHelper {

    public static void addEntryPair(Map.Entry entry, String key, List list) {
        list.add(new Pair<>(key, entry.getValue()));
    }
}
