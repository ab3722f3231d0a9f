// Stand-in for WorkManager's CoroutineWorker as the app's shrunk copy had it (work 2.8: doWork and
// the future that startWork completes), for unnamed.SwitchSuspendLambda's body 0, the worker's own
// startWork coroutine. The served work-runtime 2.10 keeps no such future and runs its own
// startWork, so nothing in the app creates one.
package unnamed

import androidx.work.ListenableWorker
import com.google.common.util.concurrent.SettableFuture

abstract class LegacyCoroutineWorker {

    val future: SettableFuture<ListenableWorker.Result> = SettableFuture.create()

    abstract suspend fun doWork(): ListenableWorker.Result
}
