package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The same view model under the name the squad tab gives it. */
typealias TeamSelection = TeamSelectionViewModel

/**
 * The team chosen on the team screen ([team] holds its id once BaseTeamFragment has set it) and
 * the state of its squad.
 */
class TeamSelectionViewModel(
    val repository: LeagueFixturesRepository = LeagueFixturesRepository(ApiClients.footballApi { AppConfig.apiToken })
) : ViewModel() {
    var teamId: Int = -1
    var seasonId: Int = -1
    var teamName: String? = null
    var teamLogo: String? = null
    var flag: String? = null

    val team = MutableLiveData<Int>()

    val playersState = MutableStateFlow<TeamSquadState>(TeamSquadState.Empty)

    fun setSelectedTeam(teamId: Int, teamName: String?, teamLogo: String?, flag: String?) {
        this.teamId = teamId
        this.teamName = teamName
        this.teamLogo = teamLogo
        this.flag = flag
        team.value = teamId
    }

    fun loadSquad(teamId: Int) {
        viewModelScope.launch {
            playersState.value = TeamSquadState.Loading
            playersState.value = when (val result = repository.getSquad(teamId.toString(), TimeZone.getDefault().id)) {
                is ApiResult.Success -> result.data?.let { TeamSquadState.Success(it) } ?: TeamSquadState.Failure("Unexpected Error")
                is ApiResult.Error -> TeamSquadState.Failure(result.message.toString())
            }
        }
    }
}
