package unnamed

import com.example.footballlovers2.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Database bodies for a screen, chosen by [kind]. 12: home reads the followed leagues and teams
 * and the alarms into its follow-up view model, for the push-subscription sync.
 */
class DaoCoroutine(
    private val fragment: HomeFragment,
    private val dao: AppDataStore?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao = dao ?: return Unit
        val viewModel = fragment.followUpViewModel
        viewModel.fixtures = dao.clearAll().toMutableList()
        viewModel.alarmList = dao.loadAll()
        return Unit
    }
}
