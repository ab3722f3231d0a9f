/*
 * Hosts the Following screen: a two-page pager of followed teams and followed leagues that changes
 * page only through tab taps, with analytics logged for each page shown. On creation it asks
 * AdStateHelper for an interstitial when hosted by MainActivity. A back signal from
 * FollowingViewModel pops this screen. onResume reloads followed teams or leagues when the
 * ViewFinder flags ask for it, clearing each flag first.
 */
package com.example.footballlovers2.ui.following

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.MainActivity
import com.google.android.material.tabs.TabLayout
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdStateHelper
import unnamed.FollowingTeamsFragment
import unnamed.FollowingViewModel
import unnamed.FragmentFollowingBinding
import unnamed.LeagueFollowingFragment
import unnamed.NavControllerFinder
import unnamed.TabEntry
import unnamed.TabMediator
import unnamed.TeamsAdapter
import unnamed.ViewFinder

@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment(), TabLayout.OnTabSelectedListener {

    private val binding by lazy {FragmentFollowingBinding.inflate(layoutInflater)}
    /**
     * Lazy so it is first built in onViewCreated, once viewLifecycleOwner exists; later view
     * creations reuse this first adapter.
     */
    private val pagerAdapter by lazy {
        TeamsAdapter(childFragmentManager,viewLifecycleOwner.lifecycle)
    }

    @Inject
    lateinit var followingViewModel: FollowingViewModel

    /** The pages, set by each page when its view is made. */
    var pageCallback: FollowingTeamsFragment? = null
    var leagueFragment: LeagueFollowingFragment? = null

    /** Cleared by the leagues page when it opens See all leagues. */
    var shouldReload = true

    /**
     * Kept so the old callback can be unregistered before a new one is added; the binding is lazy,
     * so the same ViewPager survives view recreation and would otherwise collect duplicate
     * callbacks.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            // Only a MainActivity host triggers the interstitial, and its completion callback is
            // empty.
            AdStateHelper.showInterstitial(
                mainActivity,
                getString(R.string.admob_interstitial),
                true,
                "following_fragment",
            ) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // With two pages, this keeps both pages alive off screen.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = pagerAdapter
            TabMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(if (position == 0) R.string.teams else R.string.leagues)
            }.attach()
            // Swiping is off, so tab taps handled by the mediator are the only way to change page.
            viewPager.isUserInputEnabled = false

            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    (activity as? MainActivity)?.apply {
                        when (position) {
                            0 -> logScreenView("following_teams_tab")
                            1 -> logScreenView("following_leagues_tab")
                        }
                    }
                }
            }.also { pageChangeCallback = it })

            // Removed before adding so that repeated onViewCreated calls on the same TabLayout
            // register this fragment once.
            tabLayout.removeOnTabSelectedListener(this@FollowingFragment)
            tabLayout.addOnTabSelectedListener(this@FollowingFragment)
        }
        // A back press sets true; it is cleared once handled, so the view model, which outlives this
        // screen, does not hand the old signal to the next Following screen (it would close at once).
        followingViewModel.backNavigation.observe(viewLifecycleOwner) {
            if (it) {
                followingViewModel.backNavigation.value = false
                navigateBack()
            }
        }

        (activity as? MainActivity)?.apply {
            logEvent("following_fragment")
            logScreenView("following_fragment")
        }

    }




    private fun navigateBack() {
        // Pops only when the Following destination is on top, so a signal arriving while another
        // screen is current does not pop that screen.
        if (NavControllerFinder.find(this).currentBackStackEntry?.destination?.id == R.id.followingFragment2) {
            NavControllerFinder.find(this).popBackStack()
            (activity as? MainActivity)?.logScreenView("following_back_press")
        }
    }

    override fun onResume() {
        super.onResume()
        Log.i("follow_flow_checker", "please update team: ${ViewFinder.updateFollowedTeams}")
        // The flag is reset before loading so later resumes do not reload again. The list is
        // cleared at once and refilled on the IO dispatcher in the view model's scope, so the load
        // keeps running even if this screen goes away.
        if (ViewFinder.updateFollowedTeams) {
            ViewFinder.updateFollowedTeams = false
            Log.i("POP_TAG", "populateDataForTeams: called")
            followingViewModel.followedTeams.clear()
            followingViewModel.viewModelScope.launch(Dispatchers.IO) {
                followingViewModel.loadFollowedTeams()
            }
        }
        Log.i("follow_flow_checker", "please update league: ${ViewFinder.updateFollowedLeagues}")
        // Same steps for followed leagues, driven by their own flag.
        if (ViewFinder.updateFollowedLeagues) {
            ViewFinder.updateFollowedLeagues = false
            followingViewModel.followedLeagues.clear()
            followingViewModel.viewModelScope.launch(Dispatchers.IO) {
                followingViewModel.loadFollowedLeagues()
            }
        }
        (activity as? MainActivity)?.logScreenView("following_fragment_onresume")
    }

    /**
     * Selecting, leaving or reselecting a tab does nothing more here; the mediator turns the page.
     */
    override fun onTabSelected(tab: TabEntry) {
    }

    override fun onTabUnselected(tab: TabEntry) {
    }

    override fun onTabReselected(tab: TabEntry) {
    }
}
