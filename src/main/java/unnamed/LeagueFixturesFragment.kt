package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/**
 * Another version's fixtures page of a league (in LeagueDetailActivity or
 * FifaWorldCupDetailActivity): FixtureDetailCallback loads its date window (0) and lays out its
 * grouped list (1). Nothing routes to it in this version.
 */
class LeagueFixturesFragment : Fragment(), FixtureClickListener {
    val leagueData = LeagueFixturesData()
    @JvmField val viewModel: Lazy<LeagueFixturesViewModel> = activityViewModels()
    val binding by lazy { FragmentLeagueFixturesBinding.inflate(layoutInflater) }
    @JvmField var adapter: FixtureExpandableAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    /** Opens the tapped fixture's details. */
    override fun onFixtureClick(fixtureId: Int) {
        startActivity(FixtureIntents.matchIntent(requireContext(), fixtureId, null, 0))
    }

    override fun onMatchSelected(localTeamScore: Int, visitorTeamScore: Int, localTeamName: String, visitorTeamName: String) {
    }
}
