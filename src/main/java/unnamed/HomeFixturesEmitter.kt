/*
 * Takes each value from a flow, casts it to NetworkState and updates the views of the owning
 * HomeFragment according to the state's subtype and the type fixed at construction. With type 0
 * the loading, success and failure states switch loading indicators, ad containers, the tutorial
 * overlay and the empty or no-internet messages. Success with type 0 also merges fetched fixtures
 * into followUpViewModel.items before calling populateData. With any other type only success and
 * DefaultSingleton states act, and they rewrite the tvLiveCount label. The code reads AdHolder,
 * homeViewModel, preferences and the fragment binding, and writes fragment.pendingFlag.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.View
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.fixturesResponseNew.DataFx
import com.example.footballlovers2.ui.home.HomeFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects fixture network states for [HomeFragment].
 * Type 0 drives the fixtures list, any other type updates the live count label.
 */
class HomeFixturesEmitter(
    private val fragment: HomeFragment,
    private val type: Int
) : FlowCollector<Any?> {

    /**
     * The cast is unchecked, so a null value or one that is not a NetworkState throws before any
     * view is touched.
     */
    override suspend fun emit(value: Any?) {
        val it = value as NetworkState
        // The type never changes after construction, so one instance serves either the fixtures
        // list or the live label, never both.
        when (type) {

            0 -> {
                when (it) {
                    is LoadingState -> {

                        // A loading state changes nothing unless the navigation controller
                        // currently sits on homeFragment2; loading states that arrive on any other
                        // destination are dropped.
                        if (findNavController(fragment)
                                .currentDestination?.id == R.id.homeFragment2
                        ) {

                            Log.i(
                                "new_home_issue_finder",
                                "Loading: " + fragment.homeViewModel.isLoadingMore
                            )

                            Log.i("HOME_AD_LOG", "onCreate: Loading")
                            // The ad area follows a three-way rule: a ready homeAd shows flInclude
                            // alone, a pending load shows flInclude and the banner, and no ad with
                            // no load hides both. The success branch repeats this rule.
                            if (AdHolder.homeAd != null) {
                                Log.i("HOME_AD_LOG", "onCreate: Loading 1")
                                fragment.binding.flInclude.visibility = View.VISIBLE
                                fragment.binding.flDoorstyleBanner.visibility = View.GONE
                            } else if (AdHolder.homeLoading) {
                                Log.i("HOME_AD_LOG", "onCreate: Loading 2")
                                fragment.binding.flInclude.visibility = View.VISIBLE
                                fragment.binding.flDoorstyleBanner.visibility = View.VISIBLE
                            } else {
                                Log.i("HOME_AD_LOG", "onCreate: Loading 3")
                                fragment.binding.flDoorstyleBanner.visibility = View.GONE
                                fragment.binding.flInclude.visibility = View.GONE
                            }

                            // tvLive is hidden during every loading state that reaches this point,
                            // whether it is a first load or a load of more items.
                            fragment.binding.tvLive.visibility = View.GONE
                            try {
                                // isLoadingMore tells a first load from a paging load. A first
                                // load swaps the screen for the full llLoading block and hides
                                // search and the empty message. A paging load only shows the two
                                // progress bars, so the list already on screen stays visible.
                                if (!fragment.homeViewModel.isLoadingMore) {
                                    Log.i("new_home_issue_finder", "for hide visibility: ")
                                    fragment.binding.tvNoFixtures.visibility = View.GONE
                                    fragment.binding.llLoading.visibility = View.VISIBLE
                                    fragment.binding.llSearch.visibility = View.GONE
                                } else {
                                    Log.i("new_home_issue_finder", "for don't hide visibility")
                                    fragment.binding.progressBar.visibility = View.VISIBLE
                                    fragment.binding.progressBarLoading.visibility = View.VISIBLE

                                }
                            } catch (e: Exception) {
                                // Any exception from a view update is only logged, and the
                                // remaining loading updates in this try block are skipped.
                                Log.i(
                                    "new_home_issue_finder",
                                    "Excp 1: ${e.message}"
                                )
                            }


                        }
                    }

                    is SuccessState -> {


                        Log.i(
                            "new_home_issue_finder",
                            "Success: ${it.response.pagination?.has_more}"
                        )
                        // pendingFlag is true only when pagination exists and has_more is exactly
                        // true; null pagination or a null flag gives false.
                        fragment.pendingFlag = it.response.pagination?.has_more == true
                        // Unlike loading, success does not check the current destination before
                        // touching views.
                        if (AdHolder.homeAd != null) {
                            fragment.binding.flInclude.visibility = View.VISIBLE
                            fragment.binding.flDoorstyleBanner.visibility = View.GONE

                        } else if (AdHolder.homeLoading) {

                            fragment.binding.flInclude.visibility = View.VISIBLE
                            fragment.binding.flDoorstyleBanner.visibility = View.VISIBLE
                        } else {
                            fragment.binding.flDoorstyleBanner.visibility = View.GONE
                            fragment.binding.flInclude.visibility = View.GONE
                        }
                        try {

                            Log.i("new_home_issue_finder", "Size: ${it.response.data?.size}")

                            // Each fetched fixture is appended only when no equal item is already
                            // present, which keeps order and avoids duplicates across repeated
                            // pages. For example, items [A, B] and a response [B, C] give [A, B,
                            // C]. Each contains call scans the whole list.
                            it.response.data?.forEach { content ->
                                if (!fragment.followUpViewModel.items
                                        .contains(content)
                                ) {
                                    fragment.followUpViewModel.items.add(content)
                                }

                            }

                            // Only non-empty data reaches populateData. Null data and an empty
                            // list both fall to the empty-result branch.
                            if (it.response.data?.isNotEmpty() == true) {

                                Log.i("new_home_issue_finder", "hide vis in Success: ")
                                fragment.binding.progressBar.visibility = View.GONE
                                fragment.followUpViewModel.populateData()
                                fragment.binding.swipeRefresh.isRefreshing = false
                                // The tutorial preference defaults to true, so the overlay appears
                                // on every successful load until the key is stored as false.
                                if (fragment.preferences.sharedPreferences.getBoolean(
                                        "show_tutorial",
                                        true
                                    )
                                ) {
                                    fragment.binding.tutorialOverlay.visibility = View.VISIBLE
                                    // When the activity is gone the animation load is skipped, but
                                    // the overlay stays visible.
                                    fragment.activity?.let { activity ->
                                        Glide.with(activity).load(R.drawable.pinch_totarial).into(
                                            fragment.binding.ivDoubleclick
                                        )
                                    }
                                } else {
                                    fragment.binding.tutorialOverlay.visibility = View.GONE
                                }


                            } else {
                                // An empty result clears every loading indicator, stops the swipe
                                // refresh, shows tvNoFixtures, and re-enables the refresh button
                                // with its animation stopped.
                                Log.i("new_home_issue_finder", "don't hide vis in success: ")
                                fragment.binding.llLoading.visibility = View.GONE
                                fragment.binding.swipeRefresh.isRefreshing = false
                                fragment.binding.llSearch.visibility = View.GONE
                                fragment.binding.flInclude.visibility = View.GONE
                                fragment.binding.progressBar.visibility = View.GONE
                                fragment.binding.progressBarLoading.visibility = View.GONE
                                fragment.binding.tvNoFixtures.visibility = View.VISIBLE
                                fragment.binding.refreshButton.isEnabled = true
                                fragment.binding.refreshButton.clearAnimation()
                            }
                        } catch (ioException: Exception) {
                            Log.i(
                                "new_home_issue_finder",
                                "Excp success 1: ${ioException.message}"
                            )
                        }

                    }

                    is TextValue -> {
                        // A TextValue state is handled as a failed request, and its value is only
                        // logged.
                        Log.i(
                            "_NetworkCall",
                            "initListeners: Failure with ${it.value}"
                        )
                        Log.i(
                            "new_home_issue_finder",
                            "initListeners: Failure with ${it.value}"
                        )
                        try {

                            // The failure path resets the same indicators and refresh button as an
                            // empty result. It then picks between the no-fixtures and no-internet
                            // messages.
                            fragment.binding.llLoading.visibility = View.GONE
                            fragment.binding.swipeRefresh.isRefreshing = false
                            fragment.binding.llSearch.visibility = View.GONE
                            fragment.binding.flInclude.visibility = View.GONE
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.progressBarLoading.visibility = View.GONE
                            fragment.binding.refreshButton.isEnabled = true
                            fragment.binding.refreshButton.clearAnimation()

                            // Without a context the connection cannot be checked, so the
                            // no-internet panel is shown.
                            val context = fragment.context
                            if (context != null) {
                                val connectivityManager =
                                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


                                val network = connectivityManager.activeNetwork
                                val capabilities =
                                    network?.let { connectivityManager.getNetworkCapabilities(it) }


                                // The device counts as connected only when the active network
                                // reports a Wi-Fi, cellular or Ethernet transport; a network with
                                // none of these counts as offline. Only transports are checked
                                // here, not internet reachability.
                                val isConnected =
                                    network != null && capabilities != null && (capabilities.hasTransport(
                                        NetworkCapabilities.TRANSPORT_WIFI
                                    ) || capabilities.hasTransport(
                                        NetworkCapabilities.TRANSPORT_CELLULAR
                                    ) || capabilities.hasTransport(
                                        NetworkCapabilities.TRANSPORT_ETHERNET
                                    ))


                                // When connected, the failure is shown as having no fixtures. When
                                // offline, the no-internet panel replaces the loading view.
                                if (isConnected) {

                                    fragment.binding.llNoInternet.visibility = View.GONE
                                    fragment.binding.tvNoFixtures.visibility = View.VISIBLE
                                } else {

                                    fragment.binding.llNoInternet.visibility = View.VISIBLE
                                    fragment.binding.tvNoFixtures.visibility = View.GONE
                                    fragment.binding.llLoading.visibility = View.GONE

                                }
                            } else {

                                fragment.binding.llNoInternet.visibility = View.VISIBLE
                                fragment.binding.tvNoFixtures.visibility = View.GONE
                                fragment.binding.llLoading.visibility = View.GONE

                            }


                        } catch (e: Exception) {
                            // Failures while updating the views are ignored
                        }
                    }

                    is DefaultSingleton -> {

                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // In the live-count branch, loading and TextValue states leave the label as it
                // was.
                when (it) {
                    is SuccessState -> {
                        val fixturesList = it.response

                        // Null or empty data resets the label to the plain live text without
                        // counting anything.
                        if (fixturesList.data.isNullOrEmpty()) {
                            fragment.binding.tvLiveCount.text = fragment.getString(R.string.live)
                        } else {
                            val liveContent = ArrayList<DataFx>()

                            // A fixture counts as live when it has the live flag, or its state
                            // contains "INPLAY" or "HT", ignoring case, as a substring. For example, 5 fixtures with 2
                            // matching give a template count of 2.
                            fixturesList.data.forEach { content ->

                                if (content.state?.is_live == true || content.state?.state?.contains("INPLAY", true) == true || content.state?.state?.contains(
                                        "HT", true
                                    ) == true
                                ) {
                                    liveContent.add(content)
                                }


                            }
                            Log.i("TAG_get_home_fragment_list", "Live list size: ${liveContent.size}")

                            // With data but no live fixture the label is reset to the plain live
                            // text.
                            if (liveContent.isNotEmpty()) {
                                fragment.binding.tvLiveCount.text =
                                    fragment.getString(
                                        R.string.live_count_template,
                                        liveContent.size
                                    )
                            } else {
                                fragment.binding.tvLiveCount.text = fragment.getString(R.string.live)
                            }
                        }
                    }

                    is DefaultSingleton -> {
                        // A DefaultSingleton state also resets the label to the plain live text.
                        fragment.binding.tvLiveCount.text = fragment.getString(R.string.live)
                    }

                    is TextValue -> {

                    }

                    is LoadingState -> {

                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
