/*
 * Shows the league standings for a fixture and opens a team's details when a row is picked. Rows
 * arrive from the view model's tableData flow, collected from onCreate for the fragment's life,
 * and pass through updateTable into one reused adapter. The fixture-details observer asks for the
 * standings while the tab is visible and its flag is false. viewModel and fixtureViewModel both
 * come from the activity's store under the same class, so they are one instance.
 */
package com.example.footballlovers2.ui.fixturedetails

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.FragmentTableBinding
import unnamed.AdapterFactory
import unnamed.FixtureViewModel
import unnamed.IndexedListener
import unnamed.TeamItem2

@AndroidEntryPoint
class TableFragment : Hilt_TableFragment(), IndexedListener {

    /**
     * Scoped to the activity, the view model that loads the fixture's table.
     */
    internal val viewModel by viewModels<FixtureViewModel>(
        ownerProducer = { requireActivity() }
    )

    private val fixtureViewModel by activityViewModels<FixtureViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("check_values_again", "onCreate: tbl")

        // Collection starts before the view exists; an early emission reaches binding in
        // updateTable, whose lazy inflation builds the view then, and onCreateView later returns
        // that same root.
        lifecycleScope.launch {
            viewModel.tableData.collectLatest { tableData->
                updateTable(tableData)
            }
        }
    }

    internal val binding by lazy {FragmentTableBinding.inflate(layoutInflater)}
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fixtureViewModel.fixtureDetailsData.observe(viewLifecycleOwner){ data ->
            if (isMenuVisible && data.fixtureTabs["standing"] == false) {
                fixtureViewModel.loadStandingTab(data.leagueId,data.leagueSeason)
            }

        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            (activity as? FixtureDetailsActivity)?.apply {
                // Logged every time the tab becomes visible, not once per fragment.
                logScreenView("fixture_table_fragment")
            }
        }
    }
    /**
     * One adapter is reused for every update; clicks arrive through the listener set in
     * updateTable.
     */
    private val adapter by lazy {
        AdapterFactory()
    }

    internal fun updateTable(items: ArrayList<Any>) {
        val adapter1 = adapter.apply {
            rows.clear()
            rows.addAll(items)
            notifyDataSetChanged()
        }
        // The listener is set again on each update, so row clicks always reach onIndexChanged on
        // this fragment.
        adapter.listener = this
        binding.tableRv.adapter = adapter1
    }

    override fun onIndexChanged(pos: Int, item: TeamItem2) {
        // Negative positions are ignored. Team details open only when the host is
        // FixtureDetailsActivity; any other host gets no action.
        if (pos < 0)
            return
        else {
            activity?.let {
                when (it) {
                    is FixtureDetailsActivity -> {

                        val intent = Intent(it, TeamDetailsActivity::class.java)
                        intent.apply {
                            putExtra("teamId", item.teamId)
                            putExtra("teamName", item.teamName)
                            putExtra("teamLogo", item.teamLogo)
                            // A fixed "-" is sent as the country name, since only id, name and
                            // logo are read from the row.
                            putExtra("teamCountryName", "-")
                        }
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
