// Stand-in for Firebase Remote Config (FirebaseRemoteConfig and its config caches, which the
// decompiled code names RemoteConfigClient, ConfigGetter, ConfigCacheManager ...). There is no
// config server: a fetch brings nothing new, so every value is the app's shipped default from
// res/xml/remote_config_defaults.xml, read as Firebase reads a defaults map.
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Resolves each key from an activated set that stays empty, then from the parsed defaults, and
 * runs its continuations inline on the calling thread. Unlike Firebase, getInstance finds the
 * Application through reflection instead of a FirebaseApp, and no cache file is ever read or
 * written.
 */
public class RemoteConfigClient {
    private static RemoteConfigClient instance;

    public final ConfigCacheManager fetchedCache;
    public final ConfigCacheManager activatedCache;
    public final ConfigCacheManager defaultsCache;
    public final ConfigGetter configGetter;
    public final Executor executor = Runnable::run;
    public ExperimentListener experimentListener;

    RemoteConfigClient(Context context) {
        fetchedCache = new ConfigCacheManager(context, "fetched", new JSONObject());
        activatedCache = new ConfigCacheManager(context, "activated", new JSONObject());
        defaultsCache = new ConfigCacheManager(context, "defaults", readDefaults(context));
        configGetter = new ConfigGetter(activatedCache, defaultsCache);
    }

    public static synchronized RemoteConfigClient getInstance() {
        if (instance == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                instance = new RemoteConfigClient(app);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** Fetches from the config server; there is none, so nothing newer arrives. */
    public Task<Void> fetch() {
        // Completes at once with a null result, whereas Firebase's fetch contacts the config
        // server.
        return Tasks.forResult(null);
    }

    /** Fetches and activates; true only when newer values were activated, never here. */
    public Task<Boolean> fetchAndActivate() {
        // Always false here, because nothing is ever activated; Firebase gives true once fetched
        // values have been activated.
        return fetch().continueWith(executor, task -> false);
    }

    public String getString(String key) {
        JSONObject values = configGetter.valuesFor(key);
        // A missing key gives an empty string here without the warning that Firebase logs.
        return values == null ? "" : values.optString(key, "");
    }

    public String getConfigValue(String key) {
        return getString(key);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any letter case, counts as true; Firebase also accepts values such as 1,
        // yes and on.
        return Boolean.parseBoolean(getString(key).trim());
    }

    public long getLong(String key) {
        try {
            return (long) Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getNumber(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public static List<Map<String, String>> toExperimentMaps(JSONArray experiments) throws JSONException {
        List<Map<String, String>> maps = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            JSONObject experiment = experiments.getJSONObject(i);
            Map<String, String> map = new HashMap<>();
            for (java.util.Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            maps.add(map);
        }
        return maps;
    }

    private static JSONObject readDefaults(Context context) {
        JSONObject values = new JSONObject();
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id == 0) return values;
        try (XmlResourceParser parser = context.getResources().getXml(id)) {
            String tag = null;
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText();
                    else if (tag.equals("value") && key != null) values.put(key, parser.getText());
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "Could not read the config defaults", e);
        }
        return values;
    }
}

/** Resolves a key from the activated values first, then from the defaults. */
class ConfigGetter {
    public final ConfigCacheManager activeCache;
    public final ConfigCacheManager defaultsCache;

    ConfigGetter(ConfigCacheManager activeCache, ConfigCacheManager defaultsCache) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
    }

    static ConfigContainer readContainer(ConfigCacheManager cache) {
        return cache.container;
    }

    static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }

    void onValueRead(String key, ConfigContainer container) {
        Log.d("FirebaseRemoteConfig", "read " + key);
    }

    JSONObject valuesFor(String key) {
        if (activeCache.container.values.has(key)) return activeCache.container.values;
        if (defaultsCache.container.values.has(key)) return defaultsCache.container.values;
        return null;
    }
}

/** One set of config values. */
class ConfigContainer {
    public final JSONObject values;

    ConfigContainer(JSONObject values) {
        this.values = values;
    }
}

/** A cache of one config container (fetched, activated or defaults) and the file it is kept in. */
class ConfigCacheManager {
    public final ConfigStorage storage;
    public final ConfigContainer container;
    public Task<ConfigContainer> cachedTask;

    ConfigCacheManager(Context context, String name, JSONObject values) {
        storage = new ConfigStorage(context, "frc_" + name + ".json");
        container = new ConfigContainer(values);
        // The container stays in memory only, whereas Firebase loads it from, and saves it to, the
        // named file.
        cachedTask = Tasks.forResult(container);
    }

    public synchronized Task<ConfigContainer> get() {
        return cachedTask;
    }
}

class ConfigStorage {
    public final Context context;
    public final String fileName;

    ConfigStorage(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }
}

/** What a fetch brought: the A/B experiments among it. */
class ConfigFetchResponse {
    public final JSONArray experiments = new JSONArray();
}

interface ExperimentListener {
    void updateExperiments(List<Map<String, String>> experiments) throws ExperimentException;
}

class ExperimentException extends Exception {
}

/** Completes a fetch-and-activate once both the fetched and the activated caches are read. */
class ConfigFinalizer implements Continuation<List<Task<?>>, Task<Boolean>> {
    final RemoteConfigClient client;
    final Task<?> fetched;
    final Task<?> activated;

    ConfigFinalizer(RemoteConfigClient client, Task<?> fetched, Task<?> activated, int kind) {
        this.client = client;
        this.fetched = fetched;
        this.activated = activated;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> all) {
        return Tasks.forResult(fetched.isSuccessful() && activated.isSuccessful() && fetched.getResult() != activated.getResult());
    }
}
