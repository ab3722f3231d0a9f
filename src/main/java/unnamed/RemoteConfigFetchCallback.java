/*
 * Serves as three task callbacks around a remote config client. On a fetch failure it copies the
 * client's current values into the static AppConfig settings and the priority league list, then
 * signals configReady. As a success continuation it waits for both the fetched and activated cache
 * tasks and hands them to a ConfigFinalizer on the client's executor. As a completion
 * continuation, after a successful task it resets the fetched cache, deletes its file and forwards
 * any experiments to the listener; it returns whether the task succeeded.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;

public final class RemoteConfigFetchCallback implements SuccessContinuation, Continuation, OnFailureListener {
   public final RemoteConfigClient remoteConfig;

   public RemoteConfigFetchCallback(RemoteConfigClient remoteConfig) {
      this.remoteConfig = remoteConfig;
   }

   @Override
   public void onFailure(Exception e) {
      // The values stored here are whatever the client currently returns. They are set before
      // configReady receives true, so the ready signal is still sent when the fetch fails.
      Log.e("remote_tag", "Remote Config fetch failed", e);
      RemoteConfigClient rc = this.remoteConfig;
      AppConfig.topLeaguesJson = rc.getString("top_leagues_json");
      AppConfig.fifaTable = rc.getString("fifa_table");
      AppConfig.fifaKnockouts = rc.getString("fifa_knockouts");
      AppConfig.fifaPlayerStats = rc.getString("fifa_playerstats");
      AppConfig.fifaOpenOverviewTab = rc.getBoolean("fifa_open_overview_tab");
      // Numeric flags are cast to int before FlagConverter maps them.
      AppConfig.paywallVariant = FlagConverter.fromValue((int) rc.getNumber("paywall_variant"));
      AppConfig.inAppPremiumVariant = FlagConverter.fromValue((int) rc.getNumber("in_app_premium_variant"));
      PriorityLeagues.load(rc.getString("priority_leagues"));

      Log.i("FootballApi", "Active football API: API-Football | baseUrl=" + "https://apiv3.apifootball.com" + " | source=RemoteConfig-fallback");
      AppConfig.configReady.postValue(true);
   }

   @Override
   public Task then(Object ignored) {
      Task fetch = this.remoteConfig.fetchedCache.get();
      Task activate = this.remoteConfig.activatedCache.get();
      // whenAllComplete finishes even when either task fails, so ConfigFinalizer runs in both
      // cases and receives the original tasks to inspect.
      return Tasks.whenAllComplete(fetch, activate).continueWithTask(this.remoteConfig.executor, new ConfigFinalizer(this.remoteConfig, fetch, activate, 3));
   }

   @Override
   public Object then(Task task) {
      boolean activated;
      if (task.isSuccessful()) {
         ConfigCacheManager cache = this.remoteConfig.fetchedCache;
         // Each step holds the lock of the object it changes: the cache while cachedTask becomes
         // an already completed null-result task, and the storage while its file is deleted.
         synchronized(cache) {
            cache.cachedTask = Tasks.forResult(null);
         }

         ConfigStorage storage = cache.storage;
         synchronized(storage) {
            storage.context.deleteFile(storage.fileName);
         }

         if (task.getResult() != null) {
            JSONArray experiments = ((ConfigFetchResponse) task.getResult()).experiments;
            ExperimentListener listener = this.remoteConfig.experimentListener;
            if (listener != null) {
               // Parse and update errors are logged and swallowed, so the method still returns
               // true.
               try {
                  listener.updateExperiments(RemoteConfigClient.toExperimentMaps(experiments));
               } catch (JSONException parseError) {
                  Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", parseError);
               } catch (ExperimentException updateError) {
                  Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", updateError);
               }
            }
         } else {
            // A null result is only logged; the task still counts as activated.
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
         }
         activated = true;
      } else {
         activated = false;
      }
      return activated;
   }
}
