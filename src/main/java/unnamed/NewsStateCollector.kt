/*
 * A hand-written coroutine state machine for collecting a news paging state on two levels: kind 1
 * passes a fresh kind 0 instance to LifecycleHelpers.repeatOn at the CREATED stage, and kind 0
 * reads the parent news screen's paging state and collects it with a NewsCollectBlock. The label
 * field records how far a run has got, and invoke starts a new instance made by create.
 */
package unnamed

import androidx.lifecycle.Lifecycle.State as LifecycleStage
import com.example.footballlovers2.ui.news.NewsFragment
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * [kind] 0 collects the state of the parent news screen into [fragment];
 * [kind] 1 runs that collection while the fragment's lifecycle is at least created.
 */
class NewsStateCollector(
    @JvmField val fragment: NewsPageFragment,
    completion: Continuation2<*>?,
    @JvmField val kind: Int
) : SuspendLambdaBase(2, completion), Function2<CoroutineScope2, Continuation2<*>, Any?> {
    /**
     * 0 before the first step and 1 after the suspending call; any other value is handled as a bad
     * resume.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> when (label) {
                0 -> {
                    ResultUtils.checkResult(result)
                    // The cast fails if the parent fragment is not a NewsFragment, including when
                    // there is no parent.
                    val newsState = (fragment.parentFragment as NewsFragment).viewModel.pagingState(fragment.newsType).state
                    val block = NewsCollectBlock(fragment, null, 6)
                    // Set before the call so that a run resumed after suspension goes to branch 1
                    // and does not start the collection again.
                    this.label = 1
                    // If the call finishes without suspending, control falls through to return
                    // Unit.
                    if (CoroutineHelpers.collectFlow(newsState, block, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on resume; the result is only checked for a failure before the run ends.
                1 -> ResultUtils.checkResult(result)
                else -> {
                    ErrorLogger.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            else -> when (label) {
                0 -> {
                    ResultUtils.checkResult(result)
                    val stage = LifecycleStage.CREATED
                    // A null completion is passed because this instance serves only as the block
                    // that repeatOn runs.
                    val block = NewsStateCollector(fragment, null, 0)
                    this.label = 1
                    if (LifecycleHelpers.repeatOn(fragment, stage, block, this) === suspended) {
                        return suspended
                    }
                }
                1 -> ResultUtils.checkResult(result)
                else -> {
                    ErrorLogger.log("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        }
        return Unit
    }

    /**
     * The value argument is ignored; each kind copies fragment and kind onto a new instance bound
     * to the given completion, which starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation2<*>): Continuation2<*> {
        return when (kind) {
            0 -> NewsStateCollector(fragment, completion, 0)
            else -> NewsStateCollector(fragment, completion, 1)
        }
    }

    override fun invoke(p1: CoroutineScope2, p2: Continuation2<*>): Any? {
        // invoke works on a new instance, so it never advances this object's own label.
        return (create(p1, p2) as NewsStateCollector).invokeSuspend(Unit)
    }
}
