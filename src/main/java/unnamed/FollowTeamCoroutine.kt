package unnamed

import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The team page's unfollow: drops the followed team's row from the app's database, then on Main
 * takes it out of the fragment's teams and clears teamsLoaded.
 */
class FollowTeamCoroutine(
    private val dao: AppDataStore,
    private val item: AlarmItem,
    private val activity: FragmentActivity,
    private val fragment: BaseTeamFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dao.removeItem(item.id)
        withContext(Dispatchers.Main) {
            fragment.teams.remove(item)
            fragment.teamsLoaded = false
        }
    }
}
