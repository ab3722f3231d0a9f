package unnamed

import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.StopWorkRunnable
import androidx.work.impl.utils.taskexecutor.TaskExecutor

/** WorkManager's token of one start of a work spec. */
typealias WorkToken = StartStopToken

/** WorkManager's runtime extras handed to a started worker. */
typealias WorkExtras = WorkerParameters.RuntimeExtras

/** WorkManager's executor of its background tasks. */
typealias WorkTaskExecutor = TaskExecutor

/** WorkManager's task that stops the work of a token. */
typealias StopWorkTask = StopWorkRunnable

/** Starts the work of a token on WorkManager's processor. */
class StartWorkTask(
    private val processor: Processor,
    private val token: StartStopToken,
    private val extras: WorkerParameters.RuntimeExtras?
) : Runnable {
    override fun run() {
        processor.startWork(token, extras)
    }
}
