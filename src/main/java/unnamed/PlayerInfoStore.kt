package unnamed

import android.content.Context
import com.example.footballlovers2.data.remote.dto.team.Player

/** Looks a player up in the football API for the line-up's player dialog. */
class PlayerInfoStore(private val context: Context) {

    /** The player with the API's key, else with the id; null when neither finds one. */
    suspend fun resolvePlayer(apiPlayerKey: String?, playerId: String, fallbackName: String): Player? {
        val keyId = apiPlayerKey?.toIntOrNull()
        if (keyId != null) {
            PlayerRepository.fetchPlayer(keyId, null, fallbackName)?.let { return it }
        }
        val id = playerId.toIntOrNull() ?: return null
        return PlayerRepository.fetchPlayer(id, null, fallbackName)
    }
}
