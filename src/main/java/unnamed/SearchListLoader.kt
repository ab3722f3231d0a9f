/*
 * Fills the search view model's lists from the onboarding database. Kind 0 turns every team into a
 * Search item tagged 1, and any other kind turns every league into one tagged 2. The built list is
 * kept on the view model as matches or standings and then copied into liveScores or fixtures,
 * replacing their old contents.
 */
package unnamed

import com.example.footballlovers2.database.onboardingdb.OnBoardingLeagues
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.models.search.Search
import kotlinx.coroutines.CoroutineScope

class SearchListLoader(
    private val kind: Int,
    private val stateHolder: SearchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val target = stateHolder.liveScores
                val database = stateHolder.onboardingDao
                // Missing country or season ids become -1 in each item, and the first Search
                // argument is always null.
                val teams: List<OnBoardingTeams> = database.getAllTeams()
                val items = teams.map { team ->
                    Search(
                        null,
                        team.id,
                        team.name.toString(),
                        team.logo.toString(),
                        team.countryId?.toInt() ?: -1,
                        team.seasonId?.toInt() ?: -1,
                        1
                    )
                }.toMutableList()
                stateHolder.matches = items
                // Clearing before addAll makes the target hold exactly the latest database list,
                // with no entries left over from earlier loads.
                target.clear()
                target.addAll(stateHolder.matches)
            }
            else -> {
                // Any kind other than 0, including a negative one, loads leagues.
                val target = stateHolder.fixtures
                val database = stateHolder.onboardingDao
                val leagues: List<OnBoardingLeagues> = database.getAllLeagues()
                val items = leagues.map { league ->
                    Search(
                        null,
                        league.id,
                        league.name.toString(),
                        league.logo.toString(),
                        league.countryId?.toInt() ?: -1,
                        league.seasonId?.toInt() ?: -1,
                        2
                    )
                }.toMutableList()
                stateHolder.standings = items
                target.clear()
                target.addAll(stateHolder.standings)
            }
        }
    }
}
