/*
 * Shows a fixture's statistics in a list, fed by the activity-wide FixtureViewModel. The
 * fixture-details observer asks the view model to load stats while this tab is visible and its
 * stats flag is false. Stats with state 1 are then rendered at once, or parked in pendingStatsList
 * while the tab is hidden until setMenuVisibility(true) renders them. Tapping the no-stats view
 * opens the options bottom sheet.
 */
package com.example.footballlovers2.ui.fixturedetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.FixtureViewModel
import unnamed.FragmentStatsBinding
import unnamed.StatsAdapter
import unnamed.DebouncedClickListener

@AndroidEntryPoint
class StatsFragment : Hilt_StatsFragment() {

      /**
       * Created on first access and kept for the fragment's life, so every view creation returns
       * the same root.
       */
      val binding by lazy {FragmentStatsBinding.inflate(layoutInflater)}

    private val viewModel: FixtureViewModel by activityViewModels()
    /**
     * Holds stats that arrive while this tab is hidden; setMenuVisibility(true) shows them.
     * Each new emission replaces the previous contents.
     */
    internal val pendingStatsList = arrayListOf<Any>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.fixtureDetailsData.observe(viewLifecycleOwner) { data ->


            if (isMenuVisible && data.fixtureTabs["stats"] == false) {
                viewModel.loadStatsTab(data.fixtureId)
            }

            // Only state 1 is rendered or parked; any other state leaves both the list and the
            // pending copy unchanged.
            if (isMenuVisible && data.statsData.state==1)  {
                showStats(data.statsData.data!!)
            }
            else if (data.statsData.state==1) {
                pendingStatsList.clear()
                pendingStatsList.addAll(data.statsData.data!!)
            }

        }

        // The listener is wrapped in DebouncedClickListener with 700, and the view model flag is
        // set before navigating.
        binding.noStats.setOnClickListener(
            DebouncedClickListener(700) {
                viewModel.noNavigateNext = true
                findNavController().navigate(R.id.action_fixtureDetailsFragment_to_optionsBottomSheetFragment)
            }
        )
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            // The pending list is not emptied after it is shown, so each later time the tab
            // becomes visible the list is rebuilt from it.
            if (pendingStatsList.isNotEmpty()) {
                showStats(pendingStatsList)
            }
            (activity as? FixtureDetailsActivity)?.apply {
                logEvent("match_details_stats")
                logScreenView("fixture_stats_fragment")
            }
        }

    }

    internal fun showStats(data: ArrayList<Any>) {
        // Returns without drawing when the fragment has no context; each call builds a new layout
        // manager and a new adapter.
        val context = context ?: return
        binding.statsRv.layoutManager = LinearLayoutManager(context)
        val adapter = StatsAdapter(context).also {
            it.items.clear()
            it.items.addAll(data)
            it.notifyDataSetChanged()
        }
        binding.statsRv.adapter = adapter
    }

}
