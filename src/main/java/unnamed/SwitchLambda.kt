/*
 * Routes one of two squad-tab callbacks by kind. Kind 4 passes an Int team id to the view model's
 * loadSquad. Any other kind casts the value to TeamSquadState and redraws the tab. On success,
 * each API squad entry is mapped into a Squad, the adapter's items are replaced and the progress,
 * content, empty and header views are toggled. Failure and loading only change visibility, and
 * Empty leaves the screen as it is.
 */
package unnamed

import android.view.View
import com.example.footballlovers2.models.Squad
import com.example.footballlovers2.ui.teamdetails.TeamSquadFragment

/**
 * The squad tab's callbacks; [kind] picks one. 4: the selected team changed (a team id from
 * TeamSelection.team), so its squad is requested. 19: a TeamSquadState to show.
 */
class SwitchLambda(private val target: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // The cast needs a non-null Int, so a null or any other type throws ClassCastException
            // or NullPointerException.
            4 -> (target as TeamSquadFragment).viewModel.value.loadSquad(value as Int)
            else -> showSquad(value as TeamSquadState)
        }
    }

    /** Shows the squad: the list on success (its empty layout when there are no players). */
    private fun showSquad(state: TeamSquadState) {
        val fragment = target as TeamSquadFragment
        val binding = fragment.getBinding()
        val adapter = fragment.adapterLazy.value as SquadListAdapter
        val viewModel = fragment.viewModel
        when (state) {
            is TeamSquadState.Success -> {
                // Fields the API player lacks stay null. Team and season ids are read from the
                // view model at mapping time, and the remaining constructor arguments are fixed
                // values.
                val players = state.response.data.map {
                    Squad(
                        it.player_id,
                        it.player?.image_path,
                        false,
                        it.player?.display_name,
                        it.jersey_number,
                        it.player?.height,
                        it.player?.weight,
                        it.player?.date_of_birth,
                        "${viewModel.value.teamId}",
                        "${viewModel.value.seasonId}",
                        "Left",
                        "100$",
                        10,
                        19,
                        18,
                        "10.00",
                        it.player?.country?.name,
                        it.player?.metadata,
                        "${it.player?.position?.name}",
                        it.player?.nationality,
                        it.api_player_key
                    )
                }
                binding.progressBar.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                // An empty squad shows the empty layout while the content layout stays visible.
                // The header and divider below appear only when there are players.
                binding.emptyLayout.visibility = if (players.isEmpty()) View.VISIBLE else View.GONE
                binding.squadRecycler.adapter = adapter
                // Clearing and refilling the adapter's own list before notifyDataSetChanged drops
                // rows left from an earlier team.
                adapter.items.clear()
                adapter.items.addAll(players)
                adapter.notifyDataSetChanged()
                binding.headerLayout.visibility = if (players.isNotEmpty()) View.VISIBLE else View.GONE
                binding.headerDivider.visibility = if (players.isNotEmpty()) View.VISIBLE else View.GONE
            }
            is TeamSquadState.Failure -> {
                // Failure hides the list, header, divider and spinner, leaving only the empty
                // layout.
                binding.emptyLayout.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.headerDivider.visibility = View.GONE
                binding.contentLayout.visibility = View.GONE
            }
            is TeamSquadState.Loading -> {
                // Loading leaves emptyLayout untouched, so an empty view from an earlier state
                // stays until success or failure sets it.
                binding.contentLayout.visibility = View.GONE
                binding.headerDivider.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
            is TeamSquadState.Empty -> {}
        }
    }
}
