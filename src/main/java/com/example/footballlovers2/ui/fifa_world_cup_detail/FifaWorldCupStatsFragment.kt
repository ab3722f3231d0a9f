/*
 * A single pager tab shows either player or team World Cup statistics, chosen by a fragment
 * argument. Stats JSON comes from the shared AppConfig.json cache, or else from
 * RemoteConfigClient, and is handed to the view model for parsing. Two paths can trigger a reload.
 * One is the AppConfig.ready observer. The other is a remote fetch, started when the view is
 * created and again whenever the menu becomes visible. Both paths go through reloadIfChanged. The
 * view model's LiveData for this tab then switches which of the shimmer, the placeholder or the
 * list is visible.
 */
package com.example.footballlovers2.ui.fifa_world_cup_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.models.fifa.FifaStatsTab
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.tasks.Task
import com.soccer.football.livescores.news.R
import unnamed.AppConfig
import unnamed.FifaStatsAdapter
import unnamed.FifaWorldCupStatsBinding
import unnamed.ViewFinder
import unnamed.RemoteConfigClient

class FifaWorldCupStatsFragment : Fragment() {
    /**
     * The layout is inflated without a parent, and the three required children are looked up in a
     * fixed order.
     */
    private val binding: FifaWorldCupStatsBinding by lazy {
        val view = layoutInflater.inflate(R.layout.fragment_fifa_world_cup_stats, null, false)
        // missingId follows each lookup, so the exception names the first view not found. If
        // stats_loading exists but stats_placeholder does not, the message names
        // stats_placeholder.
        var missingId = R.id.stats_loading
        val statsLoading = ViewFinder.findChildViewById(R.id.stats_loading, view) as ShimmerFrameLayout?
        if (statsLoading != null) {
            missingId = R.id.stats_placeholder
            val statsPlaceholder = ViewFinder.findChildViewById(R.id.stats_placeholder, view) as TextView?
            if (statsPlaceholder != null) {
                missingId = R.id.stats_recycler
                val statsRecycler = ViewFinder.findChildViewById(R.id.stats_recycler, view) as RecyclerView?
                if (statsRecycler != null) {
                    return@lazy FifaWorldCupStatsBinding(
                        statsPlaceholder,
                        view as ConstraintLayout,
                        statsRecycler,
                        statsLoading
                    )
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
    private val viewModel: FifaWorldCupStatsViewModel by viewModels()
    /**
     * The tab comes from the argument string matched to an enum name. If the string is absent or
     * unknown, it falls back to PLAYER. requireArguments throws if the fragment has no arguments
     * bundle.
     */
    private val statsTab by lazy {
        requireArguments().getString(ARG_STATS_TAB)
            ?.let { runCatching { FifaStatsTab.valueOf(it) }.getOrNull() }
            ?: FifaStatsTab.PLAYER
    }
    private val statsAdapter by lazy { FifaStatsAdapter(statsTab) }

    /**
     * This is the JSON last passed to the view model. It starts as null, so the first reload
     * always parses, because the resolved JSON is never null.
     */
    private var lastLoadedJson: String? = null

    private fun fetchLatestRemoteStats() {
        RemoteConfigClient.getInstance()
            .fetchAndActivate()
            .addOnCompleteListener { _ ->
                if (!isAdded) return@addOnCompleteListener
                AppConfig.json = RemoteConfigClient.getInstance().getString(REMOTE_CONFIG_KEY)
                reloadIfChanged()
            }
    }

    private fun observeRemoteConfigReady() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed. It
        // can reload from cached config before the remote fetch completes.
        AppConfig.ready.observe(viewLifecycleOwner) { ready ->
            if (ready == true) {
                reloadIfChanged()
            }
        }
    }

    private fun observeStatsState() {
        // Each state makes exactly one of the three views visible.
        stateForTab().observe(viewLifecycleOwner) { state ->
            when (state) {
                is FifaStatsUiState.Loading -> {
                    binding.statsLoading.isVisible = true
                    binding.statsRecycler.isVisible = false
                    binding.statsPlaceholder.isVisible = false
                }
                is FifaStatsUiState.Empty -> {
                    binding.statsLoading.isVisible = false
                    binding.statsRecycler.isVisible = false
                    binding.statsPlaceholder.isVisible = true
                }
                is FifaStatsUiState.Success -> {
                    binding.statsLoading.isVisible = false
                    binding.statsRecycler.isVisible = true
                    binding.statsPlaceholder.isVisible = false
                    statsAdapter.categories = state.categories
                    // The full list is redrawn, because the adapter's category list is replaced as
                    // a whole.
                    statsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun postTabAnalytic() {
        val eventName = when (statsTab) {
            FifaStatsTab.PLAYER -> "world_cup_detail_player_stats"
            FifaStatsTab.TEAM -> "world_cup_detail_team_stats"
        }
        (activity as? FifaWorldCupDetailActivity)?.logEvent(eventName)
    }

    // Skips reloading when the JSON is unchanged and this tab already shows data.
    private fun reloadIfChanged() {
        val json = resolveStatsJson()
        val currentState = stateForTab().value
        // If the JSON is the same but the tab shows Loading or Empty, it reloads anyway. An empty
        // tab therefore retries on every trigger.
        if (json == lastLoadedJson && currentState is FifaStatsUiState.Success) return
        lastLoadedJson = json
        viewModel.loadStats(json)
    }

    /**
     * A blank cached value falls through to a direct read from the client under the same key.
     */
    private fun resolveStatsJson(): String =
        AppConfig.json.takeIf { it.isNotBlank() }
            ?: RemoteConfigClient.getInstance().getString(REMOTE_CONFIG_KEY)

    private fun stateForTab(): LiveData<FifaStatsUiState> = when (statsTab) {
        FifaStatsTab.PLAYER -> viewModel.playerState
        FifaStatsTab.TEAM -> viewModel.teamState
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first Success lands in a list that can
        // display it.
        binding.statsRecycler.adapter = statsAdapter
        observeStatsState()
        observeRemoteConfigReady()
        fetchLatestRemoteStats()
    }

    /**
     * Each time this page's menu becomes visible, the tab is logged and a new fetch is started.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            postTabAnalytic()
            fetchLatestRemoteStats()
        }
    }

    companion object {
        /**
         * The same key is used for both tabs. Player and team stats are parsed from one JSON
         * value.
         */
        private const val REMOTE_CONFIG_KEY = "fifa_playerstats"
        private const val ARG_STATS_TAB = "stats_tab"

        /** The fetch's completion: stores the stats JSON and reloads, while the fragment is added. */
        @JvmStatic
        fun onLatestStatsFetched(fragment: FifaWorldCupStatsFragment, task: Task<*>) {
            // The task's result is ignored. Only the value now stored under the key matters.
            if (!fragment.isAdded) return
            AppConfig.json = RemoteConfigClient.getInstance().getString(REMOTE_CONFIG_KEY)
            fragment.reloadIfChanged()
        }
    }
}
