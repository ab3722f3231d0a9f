package unnamed

import android.content.Intent
import android.view.View
import com.example.footballlovers2.models.reels.Data

/** Shares a short: its caption and its link (the share base URL and the short's code). */
class ShortsShareClick(private val video: Data, private val adapter: ShortsFeedAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val link = AppConfig.shareBaseUrl + video.shortcode.orEmpty()
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, listOf(video.caption.orEmpty(), link).filter { it.isNotBlank() }.joinToString("\n"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        adapter.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
