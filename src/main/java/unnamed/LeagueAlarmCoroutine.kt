package unnamed

import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The league page's follow: stores the league's followed row in the app's database, then on Main
 * adds it to the fragment's pendingItems and sets started.
 */
class LeagueAlarmCoroutine(
    private val dao: AppDataStore,
    private val item: AlarmItem,
    private val fragment: LeagueDetailsFragment,
    private val leagueId: Int,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dao.saveRecord(item)
        withContext(Dispatchers.Main) {
            fragment.pendingItems.add(item)
            fragment.started = true
        }
    }
}
