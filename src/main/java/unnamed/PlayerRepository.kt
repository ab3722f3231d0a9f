package unnamed

import com.example.footballlovers2.data.remote.dto.team.Player
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A player's season figures from the football API (get_players). */
object PlayerRepository {
    // Built per call, like the screens' view models do, so it follows the base-URL setting.
    private val api get() = ApiClients.footballApi { AppConfig.apiToken }

    /** The player with this key; null when the API has none or the call fails. */
    suspend fun fetchPlayer(playerId: Int, teamName: String?, playerName: String?): Player? = try {
        api.getPlayers(playerId.toString()).body()?.firstOrNull()
    } catch (e: Exception) {
        null
    }

    /**
     * [fetchPlayer] called from a hand-written state machine: completion gets the player, and
     * COROUTINE_SUSPENDED is returned when it is not ready at once.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fetchPlayer(playerId: Int, completion: Continuation<*>, teamName: String?, playerName: String?): Any? {
        val call: suspend () -> Any? = { fetchPlayer(playerId, teamName, playerName) }
        return call.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)
    }
}
