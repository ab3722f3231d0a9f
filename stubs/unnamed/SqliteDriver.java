// Stand-in for androidx.sqlite's SQLiteDriver (sqlite 2.5, newer than the served 2.4), which
// unnamed.DispatchingFunction0 (kind 6) asks for an in-memory connection; the decompiled code names
// it HomeAdCallback, a name the app also gives its home ad callback. It opens the named database
// with the platform SQLite (":memory:" gives an in-memory one).
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class SqliteDriver {

    public Object open(String fileName) {
        if (":memory:".equals(fileName)) {
            return SQLiteDatabase.create(null);
        }
        return SQLiteDatabase.openOrCreateDatabase(fileName, null);
    }
}
