/*
 * Runs as a queued task in one of two modes chosen by kind. With kind 1, it merges incoming values
 * into connection.r, queues a kind 0 copy of itself that carries the merged result, passes the
 * result to connection.x.a, and then adjusts the d of every stream by the change. With kind 0, it
 * hands the merged result to connection.b.a. Both modes return -1.
 */
package unnamed

import java.io.IOException

class SettingsAckTask(
    name: String,
    private val reader: si3,
    private val payload: Any?,
    private val kind: Int,
) : lh6(name, true) {

    override fun a(): Long {
        return when (this.kind) {
            0 -> {
                val connection = reader.c
                connection.b.a(connection, (payload as rj5).b as s06)
                -1L
            }
            else -> {
                val settings = payload as s06
                val connection = reader.c
                val streamsRef = rj5(0)
                val mergedRef = rj5(0)
                var delta = 0L
                synchronized(connection.x) {
                    synchronized(connection) {
                        val previous = connection.r
                        val merged = s06()
                        // For each index from 0 to 9 whose bit is set in the a mask, the previous
                        // values are passed first and the incoming ones after, so an index present
                        // in both is last passed from the incoming values.
                        for (i in 0 until 10) {
                            if (((1 shl i) and previous.a) != 0) {
                                merged.b(i, previous.b[i])
                            }
                        }
                        for (i in 0 until 10) {
                            if (((1 shl i) and settings.a) != 0) {
                                merged.b(i, settings.b[i])
                            }
                        }
                        mergedRef.b = merged
                        // delta is the change in a() between merged and previous, so 100 before
                        // and 150 after gives 50; the streams are snapshotted only when delta is
                        // non-zero and streams exist.
                        delta = merged.a().toLong() - previous.a()
                        streamsRef.b = if (delta != 0L && !connection.c.isEmpty()) {
                            connection.c.values.toTypedArray()
                        } else {
                            null
                        }
                        connection.r = mergedRef.b as s06
                        val queue = connection.k
                        val taskName = connection.d + " onSettings"
                        // The follow-up task receives the holder mergedRef, which matches the cast
                        // of payload in the kind 0 branch.
                        queue.c(SettingsAckTask(taskName, reader, mergedRef, 0), 0L)
                    }
                    try {
                        // Called while still holding connection.x but after the connection lock is
                        // released; an IOException is passed to connection.a instead of
                        // propagating.
                        connection.x.a(mergedRef.b as s06)
                    } catch (e: IOException) {
                        connection.a(2, 2, e)
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val streams = streamsRef.b as Array<ej3>?
                if (streams != null) {
                    // Each stream is updated under its own lock, outside the connection locks, and
                    // its waiters are woken only when delta is positive.
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.d += delta
                            if (delta > 0L) {
                                @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                -1L
            }
        }
    }
}
