package unnamed

import com.example.footballlovers2.models.fixturesInRange.FixturesInRangeResponse

/** The state of a fixtures list (a league's or a team's) as its screen shows it. */
sealed class TeamFixtureState {
    object Empty : TeamFixtureState()
    object Loading : TeamFixtureState()
    data class Success(val response: FixturesInRangeResponse) : TeamFixtureState()
    data class Failure(val message: String) : TeamFixtureState()
}
