/*
 * Fetches one player's record through PlayerRepository and, if the fragment is still added and the
 * record has a non-blank image string, posts a PitchPlayerImageSetter with the trimmed string to
 * the image view's message queue.
 */
package unnamed

import android.util.Log
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.example.footballlovers2.data.remote.dto.team.Player
import java.util.concurrent.CancellationException

class PitchPlayerImageLoader(
    private val teamSlug: String,
    private val playerId: Int,
    private val locale: String,
    private val fragment: Fragment,
    private val imageView: ImageView,
    private val pitchLabel: AppCompatTextView,
    private val flipped: Boolean
) {
    suspend fun load() {
        try {
            val cachedPlayer: Player = PlayerRepository.fetchPlayer(playerId, teamSlug, locale) ?: return
            // The fetch suspends, so the fragment may have been detached in the meantime; return
            // before touching its views.
            if (!fragment.isAdded) return
            val trimmed = cachedPlayer.player_image?.trim().orEmpty()
            if (trimmed.isBlank()) return

            imageView.post(PitchPlayerImageSetter(fragment, imageView, pitchLabel, trimmed, flipped))
        } catch (c: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being logged as a failure
            // by the catch below.
            throw c
        } catch (e: Exception) {
            Log.w("lineup_pitch_player", "loadPitchPlayerImage failed", e)
        }
    }
}
