package unnamed

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object SuspendHelpers {

    /**
     * Runs block with the database's connection off the main thread, inside a transaction when
     * inTransaction is set, and returns its result. isReadOnly marks a query that writes nothing.
     */
    suspend fun execute(
        db: RoomDatabase,
        block: (Any?) -> Any?,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): Any? = CoroutinesRoom.execute(db, inTransaction, Callable {
        val connection = if (isReadOnly) db.openHelper.readableDatabase else db.openHelper.writableDatabase
        if (inTransaction) db.runInTransaction(Callable { block(connection) }) else block(connection)
    })

    /**
     * [execute] called from a hand-written state machine: completion gets the result, and
     * COROUTINE_SUSPENDED is returned when it is not ready at once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun execute(
        completion: Continuation<*>,
        db: RoomDatabase,
        block: (Any?) -> Any?,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): Any? {
        val call: suspend () -> Any? = { execute(db, block, isReadOnly, inTransaction) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }

    @JvmStatic
    fun runQuery(
        completion: Continuation<*>,
        db: RoomDatabase,
        block: (Any?) -> Any?,
        isReadOnly: Boolean,
        inTransaction: Boolean
    ): Any? = execute(completion, db, block, isReadOnly, inTransaction)

    /** The value fraction of the way from start to stop. */
    @JvmStatic
    fun lerp(start: Float, stop: Float, fraction: Float): Float = start + fraction * (stop - start)

    /** An HTTP header name must be non-empty printable ASCII without spaces. */
    @JvmStatic
    fun checkName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') {
                "Unexpected char 0x${c.code.toString(16)} at $i in header name: $name"
            }
        }
    }

    /** An HTTP header value must be tabs and printable ASCII. */
    @JvmStatic
    fun checkValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char 0x${c.code.toString(16)} at $i in $name value: $value"
            }
        }
    }
}
