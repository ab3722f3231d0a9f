package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread step that ends refreshFixtureAlarms once the fixture's alarms are removed; it
 * names no view, so it only finishes there. The completion passed here is not kept.
 */
class AlarmUiBlock(
    private val value: Int,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
    }
}
