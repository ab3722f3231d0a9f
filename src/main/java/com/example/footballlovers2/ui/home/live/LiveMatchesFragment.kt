package com.example.footballlovers2.ui.home.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.soccer.football.livescores.news.R
import unnamed.CoroutineLauncher
import unnamed.FixtureClickListener
import unnamed.FixtureExpandableAdapter
import unnamed.FixtureIntents
import unnamed.FragmentLiveMatchesBinding
import unnamed.LiveMatchesViewModel
import unnamed.ObserverAdapter
import unnamed.SwitchSuspendLambda
import unnamed.TaggedLambda

/**
 * The matches live now, one section of today's live fixtures; with the argument FromWorldCup the
 * World Cup's only. A tapped match opens its details.
 */
class LiveMatchesFragment : Fragment(), FixtureClickListener {

    private val bindingLazy = lazy { FragmentLiveMatchesBinding.inflate(layoutInflater) }
    private val liveViewModel: LiveMatchesViewModel by activityViewModels()

    /** The list's adapter, made again each time the live sections are built. */
    var adapter: FixtureExpandableAdapter? = null

    fun getBinding(): FragmentLiveMatchesBinding = bindingLazy.value

    fun getViewModel(): LiveMatchesViewModel = liveViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects the live fixtures (SwitchSuspendLambda 9) for as long as the fragment lives.
        CoroutineLauncher.launch(lifecycleScope, null, SwitchSuspendLambda(this, null, 9), 3)
        liveViewModel.loadLiveMatches(arguments?.getBoolean("FromWorldCup", false) == true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBinding().root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding().backButton.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
        // Once the live sections are built (TaggedLambda 18) the list shows them.
        liveViewModel.isLoading.observe(viewLifecycleOwner, ObserverAdapter(TaggedLambda(this, 18), 0))
    }

    /** The header counts the live matches. */
    fun onMatchesAvailable() {
        val count = liveViewModel.matchesByLeague.values.sumOf { it.size }
        getBinding().headerView.text = getString(R.string.live_count_template, count)
        getBinding().headerView.visibility = View.VISIBLE
    }

    override fun onFixtureClick(fixtureId: Int) {
        val activity = activity ?: return
        startActivity(
            FixtureIntents.matchIntent(activity, fixtureId, liveViewModel.fixtures.firstOrNull { it.id == fixtureId }, 0)
        )
    }

    override fun onMatchSelected(localTeamScore: Int, visitorTeamScore: Int, localTeamName: String, visitorTeamName: String) {
    }
}
