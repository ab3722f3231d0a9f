package unnamed

import android.util.Log

import com.example.footballlovers2.models.Fixtures

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Schedules and stores one alarm per recognised code in types ("bm", "ms", "lu", "ft"). Unknown
 * codes are skipped, and a repeated code schedules and inserts again.
 */
class FixtureReminderCoroutine(
    private val manager: FixturesListAdapter,
    private val fixture: Fixtures,
    private val types: List<String>,
    private val callback: ReminderCallback
) {

    /**
     * DAO and statement calls run in the caller's context. Only the callback is moved to the main
     * dispatcher.
     */
    suspend fun invokeSuspend() {
        val dao: AppDataStore = manager.dao

        val reminder = manager.toAlarmItem(fixture, false)

        val startRecord = AlarmEntity(
            fixture.getFixtureId(),
            null,
            "${fixture.getLocalTeamName()} v ${fixture.getAwayTeamName()}, Match will start soon",
            fixture.getTimeStamp().toString(),
            fixture.getLocalTeamId(),
            fixture.getAwayTeamId(),
            fixture.getLocalTeamLogo(),
            fixture.getAwayTeamLogo(),
            fixture.getLocalTeamName(),
            fixture.getAwayTeamName(),
            fixture.getTimeStamp().toString(),
            false,
            1,
            league_logo = fixture.getLeagueLogo()
        )

        val endRecord = AlarmEntity(
            fixture.getFixtureId(),
            null,
            "${fixture.getLocalTeamName()} v ${fixture.getAwayTeamName()} has ended. Check the score now!",
            fixture.getTimeStamp().toString(),
            fixture.getLocalTeamId(),
            fixture.getAwayTeamId(),
            fixture.getLocalTeamLogo(),
            fixture.getAwayTeamLogo(),
            fixture.getLocalTeamName(),
            fixture.getAwayTeamName(),
            fixture.getTimeStamp().toString(),
            false,
            1,
            league_logo = fixture.getLeagueLogo()
        )

        val lineupRecord = AlarmEntity(
            fixture.getFixtureId(),
            null,
            "Check out the Line Ups for ${fixture.getLocalTeamName()} vs ${fixture.getAwayTeamName()}",
            fixture.getTimeStamp().toString(),
            fixture.getLocalTeamId(),
            fixture.getAwayTeamId(),
            fixture.getLocalTeamLogo(),
            fixture.getAwayTeamLogo(),
            fixture.getLocalTeamName(),
            fixture.getAwayTeamName(),
            fixture.getTimeStamp().toString(),
            false,
            -1,
            fixture.getFixtureId(),
            1,
            false,
            fixture.getLeagueLogo()
        )
        lineupRecord.requestCode = 969696

        // The reminder time is computed once, before any type is handled
        val reminderTimeMillis: Long = TimeZoneUtils.minusMinutes(30, reminder.matchTime!!.toLong())

        for (type in types) {
            if (type == "bm") {
                // The fourth argument is the reminder time divided by 1000 as a string. Integer
                // division drops the remainder, so 1,700,000,999 becomes "1700000".
                val alarmId: Int = TimeZoneUtils.scheduleAlarm(
                    manager.activity,
                    reminderTimeMillis.toString(),
                    reminder,
                    (reminderTimeMillis / 1000).toString()
                )
                // The id is set before the insert so the stored row carries it.
                reminder.alarmId = alarmId
                dao.insert(reminder)
                Log.d("DDD", "before alarm_id-> ${reminder.alarmId}")
            }
            if (type == "ms") {
                // This is the only type that passes null as the fourth argument.
                val alarmId: Int = TimeZoneUtils.scheduleAlarm(
                    manager.activity,
                    startRecord.matchTime.toString(),
                    startRecord,
                    null
                )
                startRecord.alarmId = alarmId
                dao.insert(startRecord)
                val saved = dao.getAlarm(alarmId)
                Log.d("mute_reciever", "from home -> ${saved?.details}")
            }
            if (type == "lu") {
                // Twenty minutes before matchTime. matchTime must be non-null or the !! throws.
                val alarmTimeMillis: Long = TimeZoneUtils.minusMinutes(20, lineupRecord.matchTime!!.toLong())
                val alarmId: Int = TimeZoneUtils.scheduleAlarm(
                    manager.activity,
                    lineupRecord.matchTime.toString(),
                    lineupRecord,
                    (alarmTimeMillis / 1000).toString()
                )
                lineupRecord.alarmId = alarmId
                dao.insert(lineupRecord)
                Log.d("DB_TAG", "getChildView: ${lineupRecord.alarmId}")
            }
            if (type == "ft") {
                // Hundred minutes after matchTime, passed the same way as the "lu" time.
                val alarmTimeMillis: Long = TimeZoneUtils.plusMinutes(100, endRecord.matchTime!!.toLong())
                val alarmId: Int = TimeZoneUtils.scheduleAlarm(
                    manager.activity,
                    endRecord.matchTime.toString(),
                    endRecord,
                    (alarmTimeMillis / 1000).toString()
                )
                endRecord.alarmId = alarmId
                dao.insert(endRecord)
                val saved = dao.getAlarm(endRecord.matchId)
                Log.d("DB_TAG", "getChildView: ${endRecord.alarmId} -> ${saved?.details} ")
            }
        }

        // This checks only that the list is non-empty. A list with no recognised code still runs
        // the statement and the callback.
        if (types.isNotEmpty()) {
            // Writing statement for this fixture, run in a transaction
            DatabaseRunner.runSuspending(dao.db, AlarmStatement(fixture.getFixtureId(), 14), false, true)
            withContext(Dispatchers.Main) {
                callback.onRemindersSaved(manager)
            }
        }

        // Read-only query for this fixture; its result is logged
        val count: Int = DatabaseRunner.runSuspending(dao.db, AlarmStatement(fixture.getFixtureId(), 15), true, false)
        Log.d("DB_TAG", "$count ")
    }
}
