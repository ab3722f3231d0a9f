/*
 * Shows the league's fixtures tab by collecting the activity-shared LeagueFixturesViewModel state
 * once the view exists. Loading shows the progress bar, Failure shows the error layout, and
 * Success fills the list or shows the empty layout. A tapped fixture opens the match details
 * screen.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The league screen's fixtures tab: the league's fixtures from LeagueFixturesViewModel, with a
 * progress bar while they load and the error layout when they cannot be loaded.
 */
class DetailFragment : Fragment(), MatchClickListener {
    /**
     * Inflated lazily on first access and kept for the fragment's whole life, so a recreated view
     * reuses the same binding.
     */
    val binding by lazy { FragmentDetailBinding.inflate(layoutInflater) }
    val viewModel: LeagueFixturesViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection runs in the view lifecycle's scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fixturesState.collect { state ->
                binding.progressBar.visibility = if (state is TeamFixtureState.Loading) View.VISIBLE else View.GONE
                binding.errorLayout.visibility = if (state is TeamFixtureState.Failure) View.VISIBLE else View.GONE
                if (state is TeamFixtureState.Success) {
                    // Null data counts as an empty list, and fixtures are shown in ascending
                    // starting_at order.
                    val fixtures = state.response.data.orEmpty().sortedBy { it.starting_at }
                    binding.emptyLayout.visibility = if (fixtures.isEmpty()) View.VISIBLE else View.GONE
                    // Each Success state sets a new adapter rather than updating the old one.
                    binding.fixturesRecycler.adapter = TeamFixturesAdapter(requireActivity(), this@DetailFragment, fixtures)
                }
            }
        }
    }

    override fun onMatchClick(matchId: Int) {
        startActivity(MatchDetails.getIntent(requireActivity(), matchId, null, 0, 20))
    }
}
