package unnamed

import com.example.footballlovers2.models.fixtureinfo.FixtureDetailsResponse

/** The state of a match's details as the match screen shows it. */
sealed class FixtureUiState {
    object Empty : FixtureUiState()
    object Loading : FixtureUiState()
    data class Success(val response: FixtureDetailsResponse) : FixtureUiState()
    data class Failure(val message: String) : FixtureUiState()
}
