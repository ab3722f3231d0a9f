package unnamed

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/** The next short's muted player, buffering ahead: an error only stops it. */
class PreloadPlayerListener(private val player: ExoPlayer) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Log.w("SHORTS_TAG", "preload failed: ${error.errorCodeName}")
        player.stop()
    }
}
