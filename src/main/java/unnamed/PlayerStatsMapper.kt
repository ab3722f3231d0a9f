package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.data.remote.dto.team.Player
import com.soccer.football.livescores.news.R

object PlayerStatsMapper {

    /**
     * The player dialog's sections: the profile (age, country) and the season (matches, minutes,
     * goals, assists, cards). Figures the API leaves blank are left out, and so is a section with
     * none.
     */
    @JvmStatic
    fun toStatSections(player: Player): List<LineupPlayerStatSection> {
        val profile = rows(
            R.string.match_stat_age to player.player_age,
            R.string.match_stat_country to player.player_country
        )
        val season = rows(
            R.string.match_stat_matches to player.player_match_played,
            R.string.match_stat_minutes to player.player_minutes,
            R.string.match_stat_goals to player.player_goals,
            R.string.match_stat_assists to player.player_assists,
            R.string.match_stat_yellow_cards to player.player_yellow_cards,
            R.string.match_stat_red_cards to player.player_red_cards
        )
        return listOfNotNull(
            profile.takeIf { it.isNotEmpty() }?.let { LineupPlayerStatSection(R.string.match_section_profile, it) },
            season.takeIf { it.isNotEmpty() }?.let { LineupPlayerStatSection(R.string.match_section_season, it) }
        )
    }

    /**
     * Opens a news article (its fields in [bundle]) in newsDetailFragment, logging [event] when the
     * host is MainActivity; a failed navigation is dropped, as the news page's own click does.
     */
    @JvmStatic
    fun openNewsDetail(activity: FragmentActivity?, navController: NavController, bundle: Bundle, event: String) {
        (activity as? MainActivity)?.logEvent(event)
        try {
            navController.navigate(R.id.action_newsFragment2_to_newsDetailFragment, bundle, null)
        } catch (e: Exception) {
        }
    }

    private fun rows(vararg values: Pair<Int, String?>): List<LineupPlayerStatRow> =
        values.mapNotNull { (label, value) -> value?.trim()?.takeIf { it.isNotBlank() }?.let { LineupPlayerStatRow(label, it) } }
}
