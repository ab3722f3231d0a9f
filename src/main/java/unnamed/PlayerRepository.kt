package unnamed

import com.example.footballlovers2.data.remote.dto.team.Player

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
}
