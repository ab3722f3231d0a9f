package unnamed

import com.example.footballlovers2.models.fixturesResponseNew.SubstitutePlayers
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment

/** Opens a tapped substitute's details from the line-up tab. */
class SubstituteClickListener(private val fragment: LineUpFragment) {
    fun onPlayerClick(player: SubstitutePlayers) {
        LineupDrawTask.showPlayer(fragment, player.api_player_key, player.player_id?.toString(), player.name)
    }
}
