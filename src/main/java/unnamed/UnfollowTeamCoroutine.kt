package unnamed

import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.ui.teamdetails.BaseTeamFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The team page's follow: stores the onboarding team as a followed row (classifier 1) in the app's
 * database, then on Main adds it to the fragment's teams and sets teamsLoaded.
 */
class UnfollowTeamCoroutine(
    private val dao: AppDataStore,
    private val team: OnBoardingTeams,
    private val fragment: BaseTeamFragment,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val item = FollowingViewModel.teamItem(team)
        dao.saveRecord(item)
        withContext(Dispatchers.Main) {
            fragment.teams.add(item)
            fragment.teamsLoaded = true
        }
    }
}
