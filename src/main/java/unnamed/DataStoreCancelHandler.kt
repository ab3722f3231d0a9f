/*
 * A two-argument function object, shared through INSTANCE, that ends a pending job when its scope
 * finishes: given a scope and an optional cause, it completes the holder's job exceptionally.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class DataStoreCancelHandler(arity: Int) : Lambda<Unit>(arity), Function2<DataStoreScope, Throwable?, Unit> {
    override operator fun invoke(p1: DataStoreScope, p2: Throwable?) {
        val setDesiredSize = p1
        val exception = p2
        // Only scopes that hold a job are acted on. A null cause is replaced with a
        // CancellationException, so the job still ends with an error.
        if (setDesiredSize is ScopedJobHolder) {
            setDesiredSize.job.completeWith(
                CompletedExceptionally(
                    false, 
                    exception ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                )
            )
        }
    }

    companion object {
        @JvmField
        val INSTANCE = DataStoreCancelHandler(2)
    }
}
