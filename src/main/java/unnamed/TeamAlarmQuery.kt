package unnamed

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A query block over the app database's connection (as DatabaseQuery's, by name instead of id);
 * [kind] picks it. 0 counts the followed rows (Favorite) of this team name.
 */
class TeamAlarmQuery(private val name: String, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(connection: Any?): Any? {
        val cursor: Cursor = (connection as SupportSQLiteDatabase)
            .query("SELECT COUNT() FROM Favorite WHERE name = ?", arrayOf<Any?>(name))
        try {
            return if (cursor.moveToNext()) cursor.getInt(0) else 0
        } finally {
            cursor.close()
        }
    }
}
