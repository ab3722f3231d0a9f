package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.models.squadresponse.SquadResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The squads of the teams on the line-up tab, loaded one team at a time. */
class LineUpViewModel : ViewModel() {

    val repository = LeagueFixturesRepository(ApiClients.footballApi { AppConfig.apiToken })

    /** The last squad loaded; null until one arrives. */
    val playersState = MutableStateFlow<SquadResponse?>(null)

    fun loadTeam(teamId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getSquad(teamId, TimeZoneHelper.timeZoneId())
            if (result is ApiResult.Success) playersState.value = result.data
        }
    }
}
