package unnamed

import android.content.Context
import com.example.footballlovers2.data.remote.dto.team.Player

/** Looks a player up in the football API for the line-up's player dialog. */
class PlayerInfoStore(private val context: Context) {

    private val api = ApiClients.footballApi { AppConfig.apiToken }

    /**
     * The player with the API's key, else with the id, else the first whose name matches; null when
     * none is found.
     */
    suspend fun resolvePlayer(apiPlayerKey: String?, playerId: String, fallbackName: String): Player? {
        val id = apiPlayerKey?.takeIf { it.isNotBlank() } ?: playerId.takeIf { it.isNotBlank() }
        if (id != null) {
            api.getPlayerDetails(id, null).body()?.firstOrNull()?.let { return it }
        }
        if (fallbackName.isBlank()) return null
        return api.getPlayerDetails(null, fallbackName).body()?.firstOrNull()
    }
}
