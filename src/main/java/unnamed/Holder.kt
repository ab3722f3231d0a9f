package unnamed

import com.google.android.gms.tasks.TaskCompletionSource

/** The task sources still waiting for a result, guarded by lock. */
class Holder {
    val lock = Any()
    val pendingSources = ArrayList<TaskCompletionSource<Any>>()
}
