package unnamed;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Runs a block of statements on a Room database through CoroutinesRoom, off the caller's thread.
 * The block gets the open SupportSQLiteDatabase; with inTransaction it runs in one transaction.
 * Returns the block's result, or COROUTINE_SUSPENDED when the continuation gets it later.
 */
public final class DatabaseRunner {
    private DatabaseRunner() {
    }

    public static <R> Object execute(Continuation<? super R> continuation, RoomDatabase database, Function1<? super SupportSQLiteDatabase, ? extends R> block, boolean isReadOnly, boolean inTransaction) {
        return CoroutinesRoom.execute(database, inTransaction, () -> {
            if (inTransaction) {
                return database.runInTransaction(() -> block.invoke(database.getOpenHelper().getWritableDatabase()));
            }
            return block.invoke(database.getOpenHelper().getWritableDatabase());
        }, continuation);
    }
}
