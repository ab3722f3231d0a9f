package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Prepared statement wrapper which allows multiple threads to attempt to use the statement but only
 * one at a time.
 */
public abstract class SharedSQLiteStatement {

    /**
     * True while the shared compiled statement is handed out. It is reset only by release.
     */
    public final AtomicBoolean statementInUse = new AtomicBoolean(false);

    public final Database database;

    /**
     * The shared statement is created lazily, on the first getValue.
     */
    public final AlarmConfig sharedStatement = LazyFactory.create(new CaseDispatchFunction(this, 24));

    public SharedSQLiteStatement(Database database) {
        this.database = database;
    }

    /**
     * Creates the SQL of this statement.
     *
     * @return An SQL statement.
     */
    public abstract String createQuery();

    /**
     * Returns a statement that can be used.
     *
     * @return a statement
     */
    public final SqlStatement acquire() {
        database.assertNotMainThread();
        // Only the caller that flips the flag gets the shared statement. A concurrent caller gets
        // a newly compiled statement from the writable database.
        if (statementInUse.compareAndSet(false, true)) {
            return (SqlStatement) sharedStatement.getValue();
        } else {
            String query = createQuery();
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            return database.getOpenHelper().getWritableDatabase().compileStatement(query);
        }
    }

    /**
     * Signal to indicate that this statement is no longer used (or being used by another caller).
     *
     * @param statement The statement that was returned by the acquire call.
     */
    public final void release(SqlStatement statement) {
        // Releasing any other statement leaves the flag unchanged.
        if (statement == (SqlStatement) sharedStatement.getValue()) {
            statementInUse.set(false);
        }
    }

}
