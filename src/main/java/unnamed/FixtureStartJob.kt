package unnamed

import com.example.footballlovers2.models.Fixtures

class FixtureStartJob(
    private val owner: FixturesListAdapter,
    private val fixtures: Fixtures,
    private val minutesBefore: String,
    private val callback: ReminderCallback
) {

    suspend fun run() {
        val dao = owner.dao
        val alarmItem = owner.toAlarmItem(fixtures, true)
        // minutesBefore must be numeric or toLong throws. For example, "15" gives 900000 ms.
        val offsetMillis = minutesBefore.toLong() * 60_000L
        // When the time left until the start is below the offset, no alarm is set and the user is told the
        // reminder is unavailable.
        if (alarmItem.alarmTime.toString().toLong() * 1000L - System.currentTimeMillis() < offsetMillis) {
            CoroutineLauncher.withContext(DispatcherHolder.dispatcher) {
                owner.showReminderUnavailable()
            }
            return
        }
        val triggerTime = TimeZoneUtils.minusMinutesMillis(minutesBefore.toInt(),
            alarmItem.alarmTime!!.toLong())
        // The last argument is the trigger time in whole seconds, e.g. 90500 ms gives "90".
        val alarmTimestamp = TimeZoneUtils.setAlarm(
            owner.activity,
            triggerTime.toString(),
            alarmItem,
            (triggerTime / 1000L).toString()
        )
        alarmItem.alarmId = alarmTimestamp
        // Clear the stored entry for this fixture before saving the new one.
        SuspendHelpers.execute(dao.database, DatabaseQuery(fixtures.fixtureId, 14), false, true)
        dao.saveEntry(alarmItem)
        CoroutineLauncher.withContext(DispatcherHolder.dispatcher) {
            // The callback runs only after the entry is saved.
            owner.onReminderScheduled(callback)
        }
    }
}
