package unnamed

import com.soccer.football.livescores.news.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Resets a fixture row's alarm views to the "set alarm" state. Run on the main dispatcher.
 * The completion passed here is not kept.
 */
class ReminderWorkerBlock(
    private val callback: ReminderCallback,
    private val manager: FixturesListAdapter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = manager.activity
        callback.alarmText?.text = context.getString(R.string.set_alarm)
        callback.alarmText?.setTextColor(ReceiverRegistry.getColor(context, R.color.icons))
        callback.alarmIcon?.setImageDrawable(ReceiverRegistry.getDrawable(context, R.drawable.ic_item))
        return Unit
    }
}
