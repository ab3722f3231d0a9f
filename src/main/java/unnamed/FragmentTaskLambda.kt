package unnamed

import com.example.footballlovers2.ui.feedback.FeedbackFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** The feedback screen's background task (SwitchSuspendLambda case 1 launches it with [kind] 7). */
class FragmentTaskLambda(
    private val fragment: FeedbackFragment,
    private val text: Ref.ObjectRef<String>,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
