package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Writes an alarm row's new request code (alarmId), time and on/off flag; the row is the one whose
 * alarmId is requestCode, of fixtureId. Run through SuspendHelpers.execute, which passes the
 * connection.
 */
class UpdateAlarmRequest(
    private val alarmId: Int,
    private val requestCode: Int,
    private val fixtureId: Int,
    private val alarmTime: String,
    private val isAlarm: Boolean
) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? {
        (connection as SupportSQLiteDatabase).execSQL(
            "UPDATE Alarm SET alarmId = ?, alarmTime = ?, isAlarm = ? WHERE alarmId = ? AND fixtureId = ?",
            arrayOf<Any?>(alarmId, alarmTime, if (isAlarm) 1 else 0, requestCode, fixtureId)
        )
        return Unit
    }
}
