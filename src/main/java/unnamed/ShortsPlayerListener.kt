package unnamed

import android.util.Log
import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

/**
 * The playing short's player: buffering shows the page's spinner, ready shows its content; an
 * error shows the content without the video and is logged.
 */
class ShortsPlayerListener(
    private val holder: ShortsViewHolder,
    private val adapter: ShortsFeedAdapter,
    private val position: Int
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        val binding = holder.binding
        when (playbackState) {
            Player.STATE_BUFFERING -> binding.progressBar.visibility = View.VISIBLE
            Player.STATE_READY -> {
                binding.progressBar.visibility = View.GONE
                binding.content.visibility = View.VISIBLE
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e("SHORTS_TAG", "player error at $position: ${error.errorCodeName}", error)
        holder.binding.progressBar.visibility = View.GONE
        holder.binding.content.visibility = View.VISIBLE
    }
}
