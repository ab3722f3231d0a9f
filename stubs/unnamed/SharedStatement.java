// Stand-in for Room's SharedSQLiteStatement as unnamed.CaseDispatchFunction (case 24, its lazily
// compiled statement) reads it under the name SharedStatement: its query and database. The app's
// DAOs use the served room-runtime, so nothing in the app creates one.
package unnamed;

import androidx.room.RoomDatabase;

public abstract class SharedStatement {

    public final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();
}
