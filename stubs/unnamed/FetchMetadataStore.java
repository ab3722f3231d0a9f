// Stand-in for Firebase Remote Config's metadata client as the decompiled code names it
// (FetchMetadataStore): the preferences holding the last fetch's status and time, and the lock that
// guards them.
package unnamed;

import android.content.SharedPreferences;

public final class FetchMetadataStore {

    public final Object lock = new Object();
    public final SharedPreferences prefs;

    public FetchMetadataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
