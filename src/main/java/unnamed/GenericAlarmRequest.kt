package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Writes an alarm row's on/off flag and new request code (alarmId); the row is the one whose
 * alarmId is requestCode.
 * Run through SuspendHelpers.execute, which passes the connection.
 */
class GenericAlarmRequest(
    private val isAlarm: Boolean,
    private val alarmId: Int,
    private val requestCode: Int
) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? {
        (connection as SupportSQLiteDatabase).execSQL(
            "UPDATE Alarm SET isAlarm = ?, alarmId = ? WHERE alarmId = ?",
            arrayOf<Any?>(if (isAlarm) 1 else 0, alarmId, requestCode)
        )
        return Unit
    }
}
