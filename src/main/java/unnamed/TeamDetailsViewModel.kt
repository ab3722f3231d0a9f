package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.models.TeamFixture
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import java.util.TimeZone
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The team screen's team and its fixtures, shared by BaseTeamFragment and the fixtures tab.
 * Setting [teamId] loads the team's fixtures; [teamClicked] is raised again once they are in.
 */
class TeamDetailsViewModel(
    val repository: LeagueFixturesRepository = LeagueFixturesRepository(ApiClients.footballApi { AppConfig.apiToken })
) : ViewModel() {
    var teamId: Int = -1
        set(value) {
            field = value
            loadFixtures(value)
        }
    var teamName: String? = null
    var teamLogo: String? = null

    val teamClicked = MutableLiveData<Boolean>()

    /** [teamClicked] as a flow. */
    val teamFixturesState = teamClicked.asFlow().stateIn(viewModelScope, SharingStarted.Lazily, null)

    /** The team's fixtures in date order; the fixtures tab's adapter lists them. */
    val fixtures: MutableList<DataFxInRangeTeam> = ArrayList()

    /** The team's fixtures by date (dates in order) for the expandable fixtures list. */
    val dates: ArrayList<String> = ArrayList()
    val fixturesByDate: HashMap<String, TeamFixture> = HashMap()

    private fun loadFixtures(id: Int) {
        viewModelScope.launch {
            val (from, to) = LeagueFixturesViewModel.seasonWindow()
            val result = repository.getTeamFixturesInRange(id.toString(), from, to, 50, TimeZone.getDefault().id)
            fixtures.clear()
            if (result is ApiResult.Success) {
                fixtures.addAll(result.data?.data.orEmpty().sortedBy { it.starting_at })
            }
            teamClicked.value = true
        }
    }
}
