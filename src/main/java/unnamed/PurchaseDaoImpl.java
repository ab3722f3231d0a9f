package unnamed;

import androidx.room.RoomDatabase;

/**
 * DAO of the purchases database; callers run their statements on its database.
 */
public final class PurchaseDaoImpl {
    public final RoomDatabase database;

    public PurchaseDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
