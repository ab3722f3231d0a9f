/*
 * Schedules and stores match alarms for one fixture, one kind per short code in types.
 * invokeSuspend builds a base reminder plus start, end and line-up records. For each code it gets
 * an alarm id from TimeZoneUtils.setAlarm, writes that id onto the matching record and saves the
 * record through the adapter's DAO. When any code was given, a write query follows and the
 * callback fires on the main dispatcher. A read query for the fixture always runs last.
 */
package unnamed

import android.util.Log

import com.example.footballlovers2.models.Fixtures

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FixtureReminderCoroutine(
    private val manager: FixturesListAdapter,
    private val fixture: Fixtures,
    private val types: List<String>,
    private val callback: ReminderCallback
) {

    /**
     * Must be called from a coroutine. The reminder time is computed before the loop, so a null
     * reminder alarmTime throws even when types has no "bm".
     */
    suspend fun invokeSuspend() {
        val dao: AppDataStore = manager.dao

        val reminder = manager.toAlarmItem(fixture, false)

        // The start and end records differ only in their message, and both use the fixture
        // timestamp string for two fields.
        val startRecord = AlarmEntity(
            fixture.fixtureId,
            null,
            "${fixture.localTeamName} v ${fixture.awayTeamName}, Match will start soon",
            fixture.timeStamp.toString(),
            fixture.localTeamId,
            fixture.awayTeamId,
            fixture.localTeamLogo,
            fixture.awayTeamLogo,
            fixture.localTeamName,
            fixture.awayTeamName,
            fixture.timeStamp.toString(),
            false,
            1,
            leagueLogo = fixture.leagueLogo
        )

        val endRecord = AlarmEntity(
            fixture.fixtureId,
            null,
            "${fixture.localTeamName} v ${fixture.awayTeamName} has ended. Check the score now!",
            fixture.timeStamp.toString(),
            fixture.localTeamId,
            fixture.awayTeamId,
            fixture.localTeamLogo,
            fixture.awayTeamLogo,
            fixture.localTeamName,
            fixture.awayTeamName,
            fixture.timeStamp.toString(),
            false,
            1,
            leagueLogo = fixture.leagueLogo
        )

        // Passes more positional arguments than the start and end records, including the fixture
        // id a second time.
        val lineupRecord = AlarmEntity(
            fixture.fixtureId,
            null,
            "Check out the Line Ups for ${fixture.localTeamName} vs ${fixture.awayTeamName}",
            fixture.timeStamp.toString(),
            fixture.localTeamId,
            fixture.awayTeamId,
            fixture.localTeamLogo,
            fixture.awayTeamLogo,
            fixture.localTeamName,
            fixture.awayTeamName,
            fixture.timeStamp.toString(),
            false,
            -1,
            fixture.fixtureId,
            1,
            false,
            fixture.leagueLogo
        )
        lineupRecord.teamOrLeagueId = 969696

        // The reminder time is computed once, before any type is handled
        val reminderTimeMillis: Long = TimeZoneUtils.minusMinutesMillis(30, reminder.alarmTime!!.toLong())

        // Each code is tested against all four branches, so an unknown code does nothing and a
        // repeated code schedules and saves that record again.
        for (type in types) {
            if (type == "bm") {
                // Example: if the shifted time is 1,700,000,123,456 ms, the last argument is
                // "1700000123", because integer division by 1000 drops the milliseconds.
                val alarmId: Int = TimeZoneUtils.setAlarm(
                    manager.activity,
                    reminderTimeMillis.toString(),
                    reminder,
                    (reminderTimeMillis / 1000).toString()
                )
                // The id is set before saveEntry so the stored row carries the id that setAlarm
                // returned.
                reminder.alarmId = alarmId
                dao.saveEntry(reminder)
                Log.d("DDD", "before alarm_id-> ${reminder.alarmId}")
            }
            if (type == "ms") {
                // Unlike the other branches, no shifted time is passed here; the last argument is
                // null.
                val alarmId: Int = TimeZoneUtils.setAlarm(
                    manager.activity,
                    startRecord.alarmTime.toString(),
                    startRecord,
                    null
                )
                startRecord.alarmId = alarmId
                dao.saveEntry(startRecord)
                val saved = dao.loadItem(alarmId)
                Log.d("mute_reciever", "from home -> ${saved?.alarmDetails}")
            }
            if (type == "lu") {
                // Twenty minutes before alarmTime. alarmTime must be non-null or the !! throws.
                val alarmTimeMillis: Long = TimeZoneUtils.minusMinutesMillis(20, lineupRecord.alarmTime!!.toLong())
                // The first argument stays the unshifted alarmTime; the 20-minute shift reaches
                // setAlarm only as seconds in the last argument.
                val alarmId: Int = TimeZoneUtils.setAlarm(
                    manager.activity,
                    lineupRecord.alarmTime.toString(),
                    lineupRecord,
                    (alarmTimeMillis / 1000).toString()
                )
                lineupRecord.alarmId = alarmId
                dao.saveEntry(lineupRecord)
                Log.d("DB_TAG", "getChildView: ${lineupRecord.alarmId}")
            }
            if (type == "ft") {
                // Hundred minutes after alarmTime, passed the same way as the "lu" time.
                val alarmTimeMillis: Long = TimeZoneUtils.plusMinutesMillis(100, endRecord.alarmTime!!.toLong())
                val alarmId: Int = TimeZoneUtils.setAlarm(
                    manager.activity,
                    endRecord.alarmTime.toString(),
                    endRecord,
                    (alarmTimeMillis / 1000).toString()
                )
                endRecord.alarmId = alarmId
                dao.saveEntry(endRecord)
                // Looked up by fixtureId, not by alarm id as in the "ms" branch.
                val saved = dao.loadItem(endRecord.fixtureId)
                Log.d("DB_TAG", "getChildView: ${endRecord.alarmId} -> ${saved?.alarmDetails} ")
            }
        }

        // With an empty types list, the write query and the callback are skipped, but the read
        // query below still runs.
        if (types.isNotEmpty()) {
            // Writing statement for this fixture, run in a transaction
            SuspendHelpers.execute(dao.database, DatabaseQuery(fixture.fixtureId, 14), false, true)
            withContext(Dispatchers.Main) {
                callback.onRemindersSaved(manager)
            }
        }

        // Read-only query for this fixture; its result is logged
        val count: Int = SuspendHelpers.execute(dao.database, DatabaseQuery(fixture.fixtureId, 15), true, false) as Int
        Log.d("DB_TAG", "$count ")
    }
}
