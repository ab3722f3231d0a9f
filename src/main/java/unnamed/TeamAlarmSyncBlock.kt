package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * FixtureAlarmJob's last step for a team fixture row, run on the main thread once its alarms are
 * stored: the row is told that its alarm is set.
 */
class TeamAlarmSyncBlock(
    private val callback: TeamFixtureAlarmCallback,
    adapter: FixturesExpandableAdapter,
    completion: Continuation<*>?,
    variant: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        callback.onAlarmSet(true)
        return Unit
    }
}
