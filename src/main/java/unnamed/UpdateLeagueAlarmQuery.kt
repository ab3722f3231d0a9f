package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Writes a league's alarm row's new request code (alarmId) and on/off flag; the row is the one
 * whose alarmId is requestCode, of leagueId (teamOrLeagueId) and fixtureId. Run through
 * SuspendHelpers.execute, which passes the connection.
 */
class UpdateLeagueAlarmQuery(
    private val alarmId: Int,
    private val requestCode: Int,
    private val leagueId: Int,
    private val fixtureId: String,
    private val isAlarm: Boolean
) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? {
        (connection as SupportSQLiteDatabase).execSQL(
            "UPDATE Alarm SET alarmId = ?, isAlarm = ? WHERE alarmId = ? AND teamOrLeagueId = ? AND fixtureId = ?",
            arrayOf<Any?>(alarmId, if (isAlarm) 1 else 0, requestCode, leagueId, fixtureId)
        )
        return Unit
    }
}
