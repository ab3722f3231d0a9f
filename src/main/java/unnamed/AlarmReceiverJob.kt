/*
 * Handles a received alarm intent. It reads the Alarm parcelled under "matchObj", logs its
 * identifiers, runs a DatabaseQuery for its alarmId with 0 through SuspendHelpers, and then
 * removes that alarm through TimeZoneUtils. If the intent or the extra is missing, the run stops
 * after one log line, so nothing is written or removed.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log

import com.example.footballlovers2.alarms.AlarmReceiver
import com.example.footballlovers2.database.appdb.Alarm

class AlarmReceiverJob(
    private val intent: Intent?,
    private val receiver: AlarmReceiver,
    private val dataStore: AppDataStore,
    private val appContext: Context
) {
    suspend fun run() {
        // Only API 33 and later have the class-typed getParcelableExtra. Older releases have only
        // the untyped, deprecated form.
        val details: Alarm? = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra("matchObj", Alarm::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getParcelableExtra("matchObj")
        }

        if (details == null) {
            Log.i("new_alarm_checker_n", "onReceive: details null")
            return
        }

        LogHelper.appendAndLog(
            StringBuilder("onReceive: ").append(details.alarmId).append(" + ").append(details.name)
                .append(" + ").append(details.fixtureId).append(" + "),
            details.alarmDetails,
            "mute_receiver"
        )
        SuspendHelpers.execute(dataStore.database, DatabaseQuery(details.alarmId, 0), false, true)

        TimeZoneUtils.removeAlarm(details.alarmId, appContext)

        Log.d(receiver.logTag, "onReceive: reached here")
        Log.i("new_alarm_checker_n", "onReceive: ")
    }
}
