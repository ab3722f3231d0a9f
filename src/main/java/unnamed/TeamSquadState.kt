package unnamed

import com.example.footballlovers2.models.squadresponse.SquadResponse

/** The state of a team's squad as the squad tab shows it. */
sealed class TeamSquadState {
    object Empty : TeamSquadState()
    object Loading : TeamSquadState()
    data class Success(val response: SquadResponse) : TeamSquadState()
    data class Failure(val message: String) : TeamSquadState()
}
