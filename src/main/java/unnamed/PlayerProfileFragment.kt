/*
 * Fills the profile page from the Squad extra at once. It then fetches the player's season figures
 * in the view's lifecycle scope and shows them when the API returns a player.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.footballlovers2.models.Squad
import kotlinx.coroutines.launch

/**
 * The player screen's profile page: the player handed to the screen as "squad_data" (position,
 * shirt number, birth date, country) and the season's figures that the football API has for him.
 */
class PlayerProfileFragment : Fragment() {
    /**
     * The lazy delegate inflates the binding on first use and keeps it for the fragment's
     * lifetime, not only for its view's.
     */
    val binding by lazy { FragmentPlayerProfileBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the extra, the method returns here: the layout keeps its defaults and no fetch
        // starts.
        val squad = activity?.intent?.getSerializableExtra("squad_data") as Squad? ?: return
        binding.tvPosition.text = squad.position
        binding.tvNumber.text = squad.jerseyNumbe?.toString() ?: "-"
        binding.tvBirth.text = squad.dataOfBirth
        binding.tvCountry.text = squad.country
        // The API key is used when it parses as an Int, so "154" gives 154. A null or non-numeric
        // key falls back to playerId.
        val playerId = squad.apiPlayerKey?.toIntOrNull() ?: squad.playerId
        viewLifecycleOwner.lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            val player = PlayerRepository.fetchPlayer(playerId, squad.club, squad.playerName)
            binding.progressBar.visibility = View.GONE
            // A null player, which the repository also returns when the call fails, hides the
            // stats block.
            binding.statsLayout.visibility = if (player != null) View.VISIBLE else View.GONE
            if (player != null) {
                binding.tvMatches.text = player.player_match_played
                binding.tvGoals.text = player.player_goals
                binding.tvAssists.text = player.player_assists
                binding.tvCards.text = "${player.player_yellow_cards} / ${player.player_red_cards}"
                binding.tvRating.text = player.player_rating
            }
        }
    }
}
