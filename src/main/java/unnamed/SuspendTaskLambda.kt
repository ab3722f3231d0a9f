package unnamed

import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies behind one class: [kind] picks the body, [target] is what it works on and
 * [argument] what it is given. 15: the home view model loads the alarms; 16: it sends a
 * follow-up request.
 */
class SuspendTaskLambda(
    private val target: Any?,
    private val argument: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    constructor(target: Any?, completion: Continuation<*>?, kind: Int) : this(target, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            15 -> (target as HomeIssueViewModel).loadAlarms()
            else -> (target as HomeIssueViewModel).repository.followMatchNotification(argument as FollowUpRequest)
        }
    }
}
