/*
 * Holds a static, unmodifiable map from numeric log source codes to source names, built once in
 * the static initializer, and reports the fixed log source name string that its atomic updater
 * base class asks for.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;

public final class PerfLogSource extends AtomicUpdaterBase {
    public static PerfLogSource instance;
    public static final Map sourceNames;

    static {
        AbstractMap map = new SourceNameMap();
        map.put(461L, "FIREPERF_AUTOPUSH");
        map.put(462L, "FIREPERF");
        map.put(675L, "FIREPERF_INTERNAL_LOW");
        map.put(676L, "FIREPERF_INTERNAL_HIGH");
        sourceNames = Collections.unmodifiableMap(map);
    }

    @Override // unnamed.AtomicUpdaterBase
    public final String getLogSourceName() {
        return "com.google.firebase.perf.LogSourceName";
    }
}
