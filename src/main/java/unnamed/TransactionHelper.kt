/*
 * Runs suspend blocks inside a transaction on the wrapped connection and exposes that connection
 * for prepared statements. The ordinal of the transaction type picks how the transaction begins.
 * The block receives a ConnectionScope over this helper. The transaction is marked successful only
 * after the block returns, and it is always ended.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import java.lang.reflect.Method

internal class TransactionHelper(val database: DatabaseConnection) :
    TransactionRunner,
    ScopeData {

    override val db: SqlConnection
        get() = database

    override suspend fun <T> withTransaction(type: TransactionType, block: suspend (ScopeHolder) -> T): T = runTransaction(
        type,
        block
    )

    /**
     * The prepared statement is closed by use once the block finishes, whether the block returns
     * or throws.
     */
    override suspend fun <T> useStatement(sql: String, block: (SqlStatement) -> T): T =
        database.prepare(sql).use { statement ->
            block(statement)
        }

    override suspend fun isInTransaction(): Boolean = database.sqliteDb.inTransaction()

    suspend fun <T> runTransaction(type: TransactionType, block: suspend (ScopeHolder) -> T): T {
        val sqlite = database.sqliteDb
        sqlite.inTransaction()
        when (type.ordinal) {
            0 -> {
                // Begins through the reflected methods when both of them are available
                val beginMethod: Method? = SqliteDatabaseWrapper.beginSessionTransactionMethod.value
                if (beginMethod != null) {
                    val getSessionMethod: Method? = SqliteDatabaseWrapper.getSessionMethod.value
                    if (getSessionMethod != null) {
                        val delegate: SQLiteDatabase = sqlite.delegate
                        // checkNotNull makes a null session fail with IllegalStateException before
                        // any transaction begins.
                        val session = checkNotNull(getSessionMethod.invoke(delegate))
                        beginMethod.invoke(session, 0, null, 0, null)
                    } else {
                        sqlite.beginTransaction()
                    }
                } else {
                    sqlite.beginTransaction()
                }
            }
            1 -> sqlite.beginNonExclusiveTransaction()
            2 -> sqlite.beginTransaction()
            else -> throw NoWhenBranchMatchedException()
        }
        // If block throws, setTransactionSuccessful is skipped but endTransaction in finally still
        // runs, so the transaction ends without being marked successful.
        try {
            val result = block(ConnectionScope(this, 1))
            sqlite.setTransactionSuccessful()
            return result
        } finally {
            sqlite.endTransaction()
            sqlite.inTransaction()
        }
    }
}
