package unnamed

import android.content.Intent
import com.example.footballlovers2.activities.HighlightsViewActivity
import com.example.footballlovers2.models.highlights.HighlightFeedItem
import com.example.footballlovers2.ui.highlights.HighlightsFragment
import com.soccer.football.livescores.news.R
import java.util.Locale

/**
 * Clicks of the highlights screen: kind 20 plays a video of the list, kind 21 opens the league
 * of a page of the top leagues' pager (after the interstitial, unless premium).
 */
class HighlightClickHandler(val fragment: HighlightsFragment, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        val vm = fragment.highlightsViewModel
        when (kind) {
            20 -> {
                val link = (item as HighlightFeedItem).video_link.orEmpty()
                if (link.isBlank()) return
                vm.skipRefresh = true
                fragment.notifyMainActivity("highlights_rv_item_clicked", false)
                val intent = Intent(fragment.requireContext(), HighlightsViewActivity::class.java)
                intent.putExtra("highlight_url", link)
                intent.putExtra("play_youtube_directly", true)
                fragment.startActivity(intent)
            }
            else -> {
                val index = item as Int
                val team = vm.priorityTeams.getOrNull(index) ?: return
                fragment.notifyMainActivity(team.name.lowercase(Locale.ROOT).replace(" ", "_") + "_videos_clicked", false)
                vm.skipRefresh = true
                val bundle = BundleFactory.bundleOf("league_name", team.name)
                bundle.putInt("selected_team_index", index)
                val activity = fragment.activity ?: return
                val open = InterstitialCallback {
                    try {
                        NavControllerFinder.findNavController(fragment)
                            .navigate(R.id.action_highlightsFragment_to_priorityTeamsHighlightsFragment, bundle, null)
                    } catch (e: IllegalStateException) {
                    } catch (e: IllegalArgumentException) {
                    }
                }
                if (BillingHelper.isPremium) {
                    open.onFinished()
                } else {
                    AdStateHelper.showInterstitial(activity, activity.getString(R.string.admob_interstitial), true, "highlights_view_all", open)
                }
            }
        }
    }
}
