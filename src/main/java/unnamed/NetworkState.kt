package unnamed

import com.example.footballlovers2.models.fixturesResponse.FixturesResponse

/**
 * The state of a fixtures request as the screens collect it: LoadingState while it runs,
 * SuccessState with the response, TextValue with the failure's message, and DefaultSingleton
 * before anything was asked.
 */
abstract class NetworkState

object LoadingState : NetworkState()

class SuccessState(val response: FixturesResponse) : NetworkState()

object DefaultSingleton : NetworkState()
