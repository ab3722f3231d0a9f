package unnamed

import com.example.footballlovers2.models.tableresponse.StandingsResponse

/** The state of a league table as a table screen shows it. */
sealed class TableState {
    object Empty : TableState()
    object Loading : TableState()
    data class Success(val response: StandingsResponse) : TableState()
    data class Failure(val message: String) : TableState()
}
