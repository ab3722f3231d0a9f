// Stand-in for the Android transport runtime's SQLiteEventStore (Firebase/Play services data
// transport), which the decompiled code names EventDatabase (also EventStore in other places): its
// database, load settings and clock, loading a batch of events, recording drops and running steps in
// a transaction; it stores no events, so a load finds none. No events are stored or uploaded here,
// so nothing in the app creates one.
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import java.util.Iterator;

public final class EventDatabase {

    public final SQLiteDatabase database;
    public final StoreConfig config = new StoreConfig();
    public final WallClock clock = new WallClock();

    public EventDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public ArrayList loadEvents(SQLiteDatabase database, EventTarget target, int limit) {
        return new ArrayList<>();
    }

    public void recordDroppedEvent(int count, DropReason reason, String backendName) {
    }

    public Object inTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** The ids as an SQL list, e.g. (4,7,9). */
    public static String formatIds(Iterable<StoredEvent> events) {
        StringBuilder builder = new StringBuilder("(");
        Iterator<StoredEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next().id);
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        builder.append(')');
        return builder.toString();
    }

    /** The wall clock the store stamps uploads with. */
    public static final class WallClock {
        public long getTime() {
            return System.currentTimeMillis();
        }
    }
}
