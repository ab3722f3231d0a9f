package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.example.footballlovers2.data.remote.dto.team.Player
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment
import com.google.gson.Gson
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope

/**
 * Draws both teams on the line-up tab's pitch: the home side from its goal at the top down, the
 * away side from its goal at the bottom up, one row per line of the formation.
 */
class LineupDrawTask(
    private val homeTeam: TeamLineup,
    private val awayTeam: TeamLineup,
    private val fragment: LineUpFragment,
    private val activity: FragmentActivity,
    private val completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (!fragment.isAdded) return Unit
        val binding = fragment.binding
        binding.txtClub.text = homeTeam.name.orEmpty()
        binding.txtClub2.text = awayTeam.name.orEmpty()
        drawTeam(binding.llContainer, homeTeam.pitchRows(), true)
        drawTeam(binding.llContainer2, awayTeam.pitchRows().reversed(), false)
        binding.lineupContent.visibility = View.VISIBLE
        binding.lineupPlaceholder.visibility = View.GONE
        return Unit
    }

    private fun drawTeam(container: LinearLayoutCompat, rows: List<List<LineupPlayer>>, home: Boolean) {
        container.removeAllViews()
        rows.forEach { row ->
            val line = LinearLayoutCompat(activity)
            line.orientation = LinearLayoutCompat.HORIZONTAL
            line.layoutParams = LinearLayoutCompat.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f)
            row.forEach { line.addView(playerView(it, home)) }
            container.addView(line)
        }
    }

    private fun playerView(player: LineupPlayer, home: Boolean): View {
        val layout = LayoutInflater.from(activity).inflate(
            if (home) R.layout.player_layout else R.layout.player_layout_two, null, false
        ) as LinearLayoutCompat
        layout.layoutParams = LinearLayoutCompat.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        layout.findViewById<AppCompatTextView>(R.id.txtName).text = player.name
        val number = layout.findViewById<AppCompatTextView>(R.id.txtNumber)
        // A number of 0 or less is shown as "-".
        number.text = if (player.number > 0) player.number.toString() else "-"
        number.background = ContextCompat.getDrawable(
            activity, if (home) R.drawable.bg_lineup_home_number else R.drawable.bg_lineup_away_number
        )
        layout.findViewById<ImageView>(R.id.imgPlayerAvatar).visibility = View.GONE
        layout.findViewById<LinearLayoutCompat>(R.id.player_item).setOnClickListener(
            DebouncedClickListener(700L) { showPlayer(fragment, player.avatarUrl, player.playerId.toString(), player.name) }
        )
        return layout
    }

    companion object {
        /** Opens the player's detail dialog over the fragment, by the API's key, id and name. */
        @JvmStatic
        fun showPlayer(fragment: Fragment, apiPlayerKey: String?, playerId: String?, name: String?) {
            if (!fragment.isAdded || fragment.childFragmentManager.isStateSaved) return
            val dialog = PlayerDetailDialog()
            dialog.arguments = bundleOf(
                "api_player_key" to apiPlayerKey,
                "player_id" to playerId,
                "fallback_name" to name
            )
            dialog.show(fragment.childFragmentManager, "lineup_player_detail")
        }

        /**
         * A player's face on the pitch: this version has none (playerView hides it), so the avatar is
         * hidden and the shirt number stands.
         */
        @JvmStatic
        fun showAvatar(fragment: Fragment, playerId: Int, avatarUrl: String?, name: String?, number: AppCompatTextView, avatar: ImageView, home: Boolean) {
            avatar.visibility = View.GONE
        }

        /** Opens the player's detail dialog over the fragment on a player already fetched (its "player_json"). */
        @JvmStatic
        fun showPlayerDetail(fragment: Fragment, player: Player) {
            if (!fragment.isAdded || fragment.childFragmentManager.isStateSaved) return
            val dialog = PlayerDetailDialog()
            dialog.arguments = bundleOf("player_json" to Gson().toJson(player))
            dialog.show(fragment.childFragmentManager, "lineup_player_detail")
        }
    }
}
