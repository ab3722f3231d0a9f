package unnamed

import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.database.onboardingdb.TeamData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1: loads the onboarding teams from the onboarding database into [viewModel], the teams of
 * TeamData.teamPriority first in that order, then the rest by name, and publishes them to the
 * screen.
 */
class OnboardingLoader(
    private val viewModel: OnboardingViewModel,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao = viewModel.onboardingDao
        val loaded: List<OnBoardingTeams> = dao.getAllTeams()
        val priority = TeamData.teamPriority
        val sorted = loaded.sortedWith(
            compareBy<OnBoardingTeams> { priority.indexOf(it.id.toString()).let { i -> if (i == -1) Int.MAX_VALUE else i } }
                .thenBy { it.name ?: "" }
        )
        synchronized(viewModel.allTeams) {
            viewModel.allTeams.clear()
            viewModel.allTeams.addAll(sorted)
        }
        viewModel.loadingData.postValue(sorted)
        viewModel.loading.postValue(false)
        return Unit
    }
}
