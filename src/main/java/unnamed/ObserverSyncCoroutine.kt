/*
 * Runs one of three suspend bodies, chosen by caseIndex, against an oq6 owner. Case 0 delegates to
 * oq6.a. Case 1 runs case 0 through an IMMEDIATE call on the connection and returns its set, or
 * ak2.b when t.c() is true or an SQLException is thrown. Case 2 compares each table's count with
 * its observed flag under the lock held in owner.g, flips the flags that differ, and runs nq6 with
 * an ADD/REMOVE/NO_OP array only when something changed.
 */
package unnamed

import android.database.SQLException

import java.util.concurrent.locks.ReentrantLock

/**
 * Suspending bodies selected by [caseIndex]. The receiver passed to [invoke] is the
 * transaction scope for case 0 and the connection for the other cases.
 */
class ObserverSyncCoroutine(private val caseIndex: Int, private val `owner`: oq6) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
       when(caseIndex) {
           0 -> return oq6.a(`owner`, receiver as ha5)
           1 -> {
               val t = receiver as mo6

               if (t.c()) {
                   return ak2.b
               }
               return try {
                   val lo = lo6.IMMEDIATE
                   t.a(lo, ObserverSyncCoroutine(0, `owner`)) as Set<*>
               } catch (e: SQLException) {
                   ak2.b
               }
              }
           else -> {
               val t = receiver  as mo6
               if (t.c()) {
                   return Unit
               }

               val states = `owner`.g as q21
               val counts = states.f as LongArray
               val notifyCollector = states.e as ReentrantLock
               notifyCollector.lock()
               var collectors: Array<fz4>? = null
               try {
                   // The flag d is cleared while the lock is held, so a later call skips the diff
                   // until d is set again.
                   if (states.d) {
                       states.d = false
                       val size = counts.size

                       var hasValue = false
                       // One operation per table: start or stop observing when the state flipped
                       val collectors1 = Array(size) { i ->
                           val value = counts[i] > 0L
                           val observed = states.c as BooleanArray
                           if (value != observed[i]) {
                               observed[i] = value
                               hasValue = true
                               if (value) fz4.ADD else fz4.REMOVE
                           } else fz4.NO_OP
                       }
                       if (hasValue) {
                           collectors = collectors1
                       }
                   }
               } finally {
                   notifyCollector.unlock()
               }
               // The operations run after the unlock, so the lock is not held during the IMMEDIATE
               // call.
               collectors?.let { collectors -> t.a(lo6.IMMEDIATE,
                   nq6(collectors, `owner`, t,
                       null)) }
               return Unit
           }
       }
    }
}
