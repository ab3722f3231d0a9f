/*
 * Shows highlights for one priority team or league, using the activity-scoped HighlightsViewModel.
 * onCreate picks the title from the arguments. onViewCreated binds the adapter and scroll
 * listener, starts a PriorityHighlightsCollector on the view lifecycle and asks the view model to
 * load highlights for that title.
 */
package com.example.footballlovers2.ui.highlights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import unnamed.CoroutineLauncher
import unnamed.FragmentPriorityTeamsBinding
import unnamed.HighlightsViewModel
import unnamed.LifecycleScope
import unnamed.HighlightsAdapter
import unnamed.PriorityHighlightsCollector
import unnamed.PriorityHighlightsScrollListener
import unnamed.TeamHighlightClickHandler
import unnamed.ViewClickBinder

class PriorityTeamsHighlightsFragment : Fragment() {

    var title = "Highlights"

    val binding by lazy { FragmentPriorityTeamsBinding.inflate(layoutInflater) }

    val viewModel: HighlightsViewModel by activityViewModels()

    val adapter = HighlightsAdapter()

    private val scrollListener by lazy { PriorityHighlightsScrollListener(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-blank league_name wins; otherwise selected_team_index picks a name from
        // viewModel.priorityTeams. For example, index 2 with three teams gives the third team's
        // name, while a missing index (-1) or one past the end falls back. Without arguments the
        // title stays "Highlights".
        arguments?.let { bundle ->
            val leagueName = bundle.getString("league_name") ?: ""

            title = if (leagueName.isBlank()) {
                val index = bundle.getInt("selected_team_index", -1)
                if (index in 0 until viewModel.priorityTeams.size) {
                    viewModel.priorityTeams[index].name
                } else {
                    "Highlights" // fallback
                }
            } else {
                leagueName
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleView.text = title

        adapter.onItemClick = TeamHighlightClickHandler(this)
        binding.recyclerView.adapter = adapter

        // The binding and its list outlive the view, so the lazy listener is removed before it is
        // added, to stop it being registered twice when the view is recreated.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        binding.recyclerView.addOnScrollListener(scrollListener)

        CoroutineLauncher.launch(
            LifecycleScope.of(viewLifecycleOwner),
            null,
            PriorityHighlightsCollector(this, 1)
        )

        // Runs on every view creation, using the title chosen in onCreate.
        viewModel.loadTeamHighlights(1, title)

        binding.backButton.setOnClickListener(ViewClickBinder(this, 29))
    }
}
