/*
 * Opens HighlightsViewActivity with the item's video link and a flag to play it on YouTube
 * directly, logging a click event when the host is MainActivity.
 */
package unnamed

import android.content.Intent
import com.example.footballlovers2.activities.HighlightsViewActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment

/** Plays a video of a league's list; a blank link does nothing. */
class TeamHighlightClickHandler(private val fragment: PriorityTeamsHighlightsFragment) : (HighlightFeedItem) -> Unit {
    override fun invoke(item: HighlightFeedItem) {
        val link = item.video_link.orEmpty()
        // orEmpty turns a null link into an empty one, so null and whitespace-only links both
        // return before anything is logged or started.
        if (link.isBlank()) return
        (fragment.activity as? MainActivity)?.logEvent("priority_highlights_item_clicked")
        val intent = Intent(fragment.requireContext(), HighlightsViewActivity::class.java)
        intent.putExtra("highlight_url", link)
        intent.putExtra("play_youtube_directly", true)
        fragment.startActivity(intent)
    }
}
