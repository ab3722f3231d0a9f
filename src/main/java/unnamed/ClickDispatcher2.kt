/*
 * One View.OnClickListener class serves many unrelated click handlers. The constructor's kind
 * picks a branch in onClick, and the two untyped targets are cast to whatever that branch needs. A
 * kind paired with targets of the wrong classes is not caught at construction; it throws
 * ClassCastException only when the view is clicked. Some branches hand both targets and the
 * clicked view to a static helper, while others open a screen, share a link or change an adapter's
 * selection themselves. Any kind other than 0 to 12 falls to the last branch.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.knockout.domain.model.BracketMatchUi
import com.example.footballlovers2.models.Squad
import com.example.footballlovers2.models.fifa.FifaTableTeam
import com.example.footballlovers2.models.reels.Data
import com.example.footballlovers2.ui.shorts.ShortsFragment
import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment
import com.inmobi.media.ads.network.inmobiJson.model.Image
import com.ironsource.G8
import com.mbridge.msdk.config.dynamic.baseview.cusview.FeedBackLinerLayout
import com.soccer.football.livescores.news.R
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div.json.expressions.Expression

/**
 * Click listener dispatcher
 */
class ClickDispatcher2
    (@JvmField val kind: Int, @JvmField val firstTarget: Any?, @JvmField val secondTarget: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = firstTarget as LeagueListAdapter
                val data = secondTarget as LeagueItem
                val listener = adapter.listener
                // A click does nothing when the adapter has no listener set.
                listener?.onLeagueClick(
                    data.id,
                    data.logo.toString(),
                    data.countryName.toString(),
                    data.name.toString(),
                    data.seasonId
                )
            }
            // Kinds 1, 2, 4 and 10 to 12 pass both targets and the clicked view, unchanged, to a
            // static helper on the first target's class.
            1 -> DivActionBinder.a(
                firstTarget as Expression<Uri>,
                secondTarget as BindingContext,
                view
            )
            2 -> FeedBackLinerLayout.b(
                firstTarget as FeedBackLinerLayout,
                secondTarget as RadioButton,
                view
            )
            3 -> {
                val onTeamClick = firstTarget as ((FifaTableTeam) -> Unit)?
                val team = secondTarget as FifaTableTeam
                // A null callback makes the click a no-op.
                onTeamClick?.invoke(team)
            }
            4 -> G8.b(
                firstTarget as G8,
                secondTarget as G8.b,
                view
            )
            5 -> {
                val onClick = firstTarget as MappingFunction
                val model = secondTarget as BracketMatchUi
                // Unlike kind 3, this callback is not nullable and is always invoked.
                onClick.invoke(model)
            }
            6 -> {
                val adapter = firstTarget as LanguageAdapter
                val language = secondTarget as LanguageItem
                val selected = language.language
                // Clicking the language that is already selected does nothing. Otherwise the new
                // code is stored before the callback runs, so the callback sees the updated
                // adapter. The list is redrawn last, so each row shows the new selection.
                if (adapter.selectedLanguageCode != selected.languageCode) {
                    adapter.selectedLanguageCode = selected.languageCode
                    adapter.onLanguageSelected.invoke(selected.languageCode)
                    adapter.notifyDataSetChanged()
                }
            }
            7 -> {
                val adapter = firstTarget as CompetitionAdapter
                val item = secondTarget as LeagueItem
                // Without a context nothing can be started, so the click is dropped.
                val ctx = adapter.context ?: return
                val leagueId = item.id
                val leagueLogo = item.logo.toString()
                // A null country id becomes -1.
                val countryId = item.countryId?.toInt() ?: -1
                val leagueName = item.name.toString()
                val category = item.category
                val seasonId = item.seasonId
                // Only items in category 3 open a screen; a click on any other category is
                // ignored.
                if (category != 3) return
                // League id 28 opens FifaWorldCupDetailActivity with the localized international
                // string as the country name. Every other id opens LeagueDetailActivity, whose
                // "leagueCountryName" extra carries the numeric country id, or -1.
                val intent = if (leagueId == 28) {
                    Intent(ctx, FifaWorldCupDetailActivity::class.java).apply {
                        putExtra("leagueId", leagueId)
                        putExtra("leagueName", leagueName)
                        putExtra("leagueLogo", leagueLogo)
                        putExtra("countryName", ctx.getString(R.string.international))
                        putExtra("seasonId", seasonId)
                    }
                } else {
                    Intent(ctx, LeagueDetailActivity::class.java).apply {
                        putExtra("leagueId", leagueId)
                        putExtra("leagueName", leagueName)
                        putExtra("leagueLogo", leagueLogo)
                        putExtra("leagueCountryName", countryId)
                        putExtra("seasonId", seasonId)
                    }
                }
                ctx.startActivity(intent)
            }
            8 -> {
                val reel = firstTarget as Data
                val adapter = secondTarget as ShortsFeedAdapter
                // Nothing is shared when the reel has no video_url or the adapter has no fragment
                // holder.
                val videoId = reel.video_url ?: return
                val callbacks = adapter.fragmentHolder ?: return
                val fragment = callbacks.fragment as ShortsFragment
                // requireContext throws IllegalStateException if the fragment is not attached at
                // click time.
                val context = fragment.requireContext()
                val baseUrl = AppConfig.shareBaseUrl
                // The video_url value is appended straight after the configured base, with no
                // separator added.
                val shareUrl = "$baseUrl$videoId"
                (fragment.activity as? MainActivity)?.trackEvent("shorts_share")
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Check out this reel! 🎥\n$shareUrl"
                    )
                }
                // Wrapping the send intent in a chooser shows the app picker on every share.
                context.startActivity(Intent.createChooser(intent, "Share Reel via"))
            }
            9 -> {
                val adapter = firstTarget as SquadListAdapter
                val player = secondTarget as Squad
                val squadFragment = adapter.fragment
                val apiKey = player.apiPlayerKey
                val playerId = player.playerId
                val playerName = player.playerName
                // The player id is passed as text.
                LineupDrawTask.showPlayer(squadFragment, apiKey, playerId.toString(), playerName)
            }
            10 -> yads.h72.a(
                firstTarget as yads.h72,
                secondTarget as CheckBox,
                view
            )
            11 -> yads.n0.a(
                firstTarget as yads.n0,
                secondTarget as yads.u90,
                view
            )
            12 -> yads.pb.a(
                firstTarget as yads.pb,
                secondTarget as yads.r90,
                view
            )
            else -> com.inmobi.media.wj.a(
                firstTarget as com.inmobi.media.wj,
                secondTarget as Image,
                view
            )
        }
    }
}
