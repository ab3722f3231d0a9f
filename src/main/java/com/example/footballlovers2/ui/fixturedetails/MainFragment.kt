/*
 * Runs the match detail screen, which shows a header with both teams, the score or kick-off time,
 * and a five-page pager. onViewCreated reads the fixture id, stadium and start page from the host
 * activity's intent and asks the shared FixtureViewModel to load details. The collector started in
 * onCreate receives each non-null fixture and stores it in FixtureDetailsViewModel.fixtureInfo,
 * which setupTeamClicks and bindMatchHeader then read. Users who are not premium get interstitials
 * before a team opens and on each tab change, and a native ad from AdHolder unless
 * TimeZoneUtils.containsZoneRegion() is true.
 */
package com.example.footballlovers2.ui.fixturedetails

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.models.fixturesResponseNew.DataInfoFX
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdHolder
import unnamed.AdStateHelper
import unnamed.BillingHelper
import unnamed.AppPreferences
import unnamed.ConfettiScreen
import unnamed.FixMainLayoutBinding
import unnamed.FixturePagerAdapter
import unnamed.FixtureViewModel
import unnamed.FixtureDetailsViewModel
import unnamed.HeadToHeadFragment
import unnamed.MatchStatusHelper
import unnamed.NativeAdListener2
import unnamed.NativeAdType
import unnamed.StringHelper
import unnamed.TabSelectedListener
import unnamed.TimeZoneUtils
import unnamed.DebouncedClickListener
import unnamed.WorldCupConfetti

@AndroidEntryPoint
class MainFragment : Hilt_MainFragment(), TabSelectedListener,
    NativeAdListener2 {

    /**
     * Inflated lazily from the fragment's layoutInflater and kept for the fragment's lifetime, so
     * the collector and onCreateView both use the same binding instance.
     */
    internal val binding by lazy { FixMainLayoutBinding.inflate(layoutInflater) }
    /**
     * The child pages are created once with the fragment and added to the pager in onViewCreated
     * in this order: info, head-to-head, stats, lineup, table.
     */
    private val infoFragment = InfoFragment()

    private val lineUpFragment = LineUpFragment()
    private val statsFragment = StatsFragment()
    private val tableFragment = TableFragment()
    private val headToHeadFragment = HeadToHeadFragment()
    /**
     * Stays -1 until onViewCreated reads the "id" extra, so the log in onCreate prints -1.
     */
    private var fixtureId = -1

    /**
     * Assigned in onCreateView and removed in onDestroyView, so onDestroyView depends on
     * onCreateView having run first.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    private var stadiumName:String?=null

    /**
     * Both view models are scoped to the activity, so their state is shared with the activity and
     * any other fragment that asks for them.
     */
    internal val fixtureViewModel: FixtureViewModel by activityViewModels()

    internal val matchInfoViewModel: FixtureDetailsViewModel by activityViewModels()

    internal var loadAttempts = 0
    internal var retryCount=0

    /**
     * Filled from the "frg_position" extra and used only to pick the first pager page.
     */
    var fragmentPosition=0

    /**
     * Acts only when the host is FixtureDetailsActivity and teamId is positive, so the -1 default
     * left by setupTeamClicks opens nothing; setupTeamClicks passes the team's country_id text as
     * the last argument.
     */
    private fun openTeamWithAd(teamId: Int, teamName: String, teamImage: String, fixtureId: String) {

        val activity: Activity? = this.activity

        if (activity is FixtureDetailsActivity && teamId > 0) {

            val afterAds = { openTeamDetail(activity, teamId, teamName, teamImage, fixtureId) }

            // When containsZoneRegion() is true the Yandex interstitial unit resource is used,
            // otherwise the AdMob one.
            val adUnitId = if(TimeZoneUtils.containsZoneRegion()){
                activity.getString(R.string.yandex_interstitial_ad)
            } else{
                activity.getString(R.string.admob_interstitial)
            }

            val onAdDismissed = { afterAds() }

            // Premium users open the team at once; everyone else reaches openTeamDetail only
            // through the onAdDismissed callback.
            if (BillingHelper.isPremium) {
                onAdDismissed()
                return
            }

            AdStateHelper.showInterstitial(
                activity = activity,
                adUnitId = adUnitId,
                bypass = true,
                fromScreen = "fixture_team_click",
                onAdDismissed = { onAdDismissed() }
            )
        }

    }

    /**
     * AdHolder calls this once a native load started from onViewCreated completes, and the ad is
     * drawn into the placeholder with the NATIVE_3A layout.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        super.onNativeAdLoaded(ad)

        AdHolder.populateAdView(ad,requireContext(), binding.nativePlaceholder, binding.iconBackground, NativeAdType.NATIVE_3A)
    }

    /**
     * Hiding the placeholder keeps an empty ad slot off the screen when loading fails.
     */
    override fun onGenericAdFailedToLoad(error: String) {
        Log.i("TAG", "onGenericAdFailedToLoad: ")
        binding.nativePlaceholder.visibility = View.GONE

    }

    /**
     * Runs on every user tab change, because this listener is added only after the first page is
     * set; the page has already changed, so afterAds is empty and the ad only overlays the new
     * tab.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val activity: Activity? = this.activity
        if (activity is FixtureDetailsActivity && tab != null) {


            val afterAds = { }


            if(!BillingHelper.isPremium) {
                val adUnitId = if(TimeZoneUtils.containsZoneRegion()){
                    activity.getString(R.string.yandex_interstitial_ad)
                } else{
                    activity.getString(R.string.admob_interstitial)
                }

                AdStateHelper.showInterstitial(
                    activity = activity,
                    adUnitId = adUnitId,
                    bypass = true,
                    fromScreen = "fixture_tab_click",
                    onAdDismissed = { afterAds() }
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.i("INTENT_TAG", "onCreate: $fixtureId")

        // Launched in the fragment's lifecycleScope rather than the view's, so collection starts
        // in onCreate, before any view exists, and lasts until the fragment is destroyed.
        lifecycleScope.launch {
            fixtureViewModel.fixtureDetails.collect { fixture ->
                if (fixture != null) {
                    // This must come first, since setupTeamClicks and bindMatchHeader read
                    // fixtureInfo rather than the emitted value.
                    matchInfoViewModel.fixtureInfo = fixture
                    showContent()
                    setupTeamClicks()
                    bindMatchHeader()
                    showWorldCupConfetti(fixture)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The callback is enabled but its handler is empty, so system back presses are swallowed
        // and only backButton closes the screen.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        }


        // Tied to viewLifecycleOwner, so the callback is also removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressedCallback)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Disabling and then removing the callback stops it from intercepting back presses after
        // the view is gone.
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()

    }

    override fun onResume() {
        super.onResume()
        val activity: Activity? = this.activity
        if (activity is FixtureDetailsActivity) {
            activity.logEvent("fixture_detail_fragment_onresume")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        val activity: Activity? = this.activity

        activity?.let {
            Log.i("SPLASH_TAG", "onCreate: Fixture called")
            // Extract fixture ID from intent extras
            when (activity) {
                is FixtureDetailsActivity -> {
                    // Missing extras fall back to -1 for the id and 0 for the page; match_stadium
                    // may be null and is passed on as is.
                    fixtureId = activity.intent.getIntExtra("id", -1)
                    activity.intent.getBooleanExtra("is_from_home", true)
                    fragmentPosition=activity.intent.getIntExtra("frg_position",0)
                    stadiumName = activity.intent.getStringExtra("match_stadium")

                }
            }

        }

        // A cached native ad is drawn at once. Otherwise this fragment becomes AdHolder's listener
        // and a new load starts only if none is running, so two loads never overlap.
        if (!TimeZoneUtils.containsZoneRegion()) {
            AdHolder.genericAd?.let {
                AdHolder.populateAdView(it,requireContext(), binding.nativePlaceholder, binding.iconBackground, NativeAdType.NATIVE_3A)
            } ?: run {

                if(AdHolder.genericLoading){
                    AdHolder.listener = this
                } else{
                    AdHolder.listener = this
                    AdHolder.loadGenericNative(requireContext(),
                        getString(R.string.native_app)
                    )

                }
            }

        } else {
            binding.nativePlaceholder.visibility = View.GONE
        }


        Log.i("SPLASH_TAG", "fetchFixtureDetails: Fetching details for id: $fixtureId")

        // Fetch fixture details using the FixtureViewModel
        val fixtureIdText = fixtureId.toString()
        val stadium = stadiumName
        Log.i("fixtuer_id_checker", "ID: $fixtureIdText")
        // The load runs on the view model's scope on IO, so it outlives this view, and its result
        // comes back through the fixtureDetails collector.
        fixtureViewModel.viewModelScope.launch(Dispatchers.IO) {
            fixtureViewModel.loadFixtureDetails(fixtureIdText, stadium)
        }

        // Initialize and configure the ViewPager adapter
        val adapter = FixturePagerAdapter(childFragmentManager)
        adapter.addFragment(infoFragment, getString(R.string.info))
        adapter.addFragment(headToHeadFragment, getString(R.string.head_to_head_tab))
        adapter.addFragment(statsFragment, getString(R.string.stats))
        adapter.addFragment(lineUpFragment, getString(R.string.lineup))
        adapter.addFragment(tableFragment, getString(R.string.table))
        binding.pager.adapter = adapter


        binding.tabLayout.isSaveEnabled = true
        // A limit of 5 keeps all five pages alive once they are created, so switching tabs does
        // not rebuild them.
        binding.pager.offscreenPageLimit = 5

        // Set up the TabLayout with the ViewPager
        binding.tabLayout.setupWithViewPager(binding.pager, false)

        // Position 3 opens the lineup page and any other non-zero value opens head-to-head (page
        // 1); for example, frg_position 2 lands on page 1, and 0 stays on info.
        if (fragmentPosition == 3) {
            binding.pager.setCurrentItem(fragmentPosition, false)
        }else if(fragmentPosition!=0){
            binding.pager.setCurrentItem(1, false)
        }

        // Added after the initial setCurrentItem, so opening the screen on a later page does not
        // show a tab interstitial.
        binding.tabLayout.addOnTabSelectedListener(this)

        // Finishing the activity is the only exit, since the back callback does nothing.
        binding.backButton.setOnClickListener(DebouncedClickListener(700L) {
            requireActivity().finish()
        })


    }

    // Reveals the match header and pager once fixture data is available
    internal fun showContent() {
        binding.pager.visibility = View.VISIBLE
        binding.homeTeamName.visibility = View.VISIBLE
        binding.homeTeamLogo.visibility = View.VISIBLE
        binding.awayTeamName.visibility = View.VISIBLE
        binding.awayTeamLogo.visibility = View.VISIBLE
        binding.scoreText.visibility = View.VISIBLE
        binding.statusText.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE
        binding.loadingLayout.visibility = View.GONE
    }

    /**
     * A participant whose meta.location is "home" fills the home fields, and every other entry
     * overwrites the away fields. A null entry therefore sets awayId to -1 and the away texts to
     * "null", and with several non-home entries the last one wins.
     */
    internal fun setupTeamClicks() {
        val fixture = matchInfoViewModel.fixtureInfo
        var homeId = -1
        var awayId = -1
        var homeName = ""
        var awayName = ""
        var homeImage = ""
        var awayImage = ""
        var homeCountry = ""
        var awayCountry = ""
        fixture?.participants?.forEach { team ->
            if (team != null && team.meta?.location == "home") {
                homeId = team.id
                homeName = team.name.toString()
                homeImage = team.image_path.toString()
                homeCountry = team.country_id.toString()
            } else {
                awayId = team?.id ?: -1
                awayName = team?.name.toString()
                awayImage = team?.image_path.toString()
                awayCountry = team?.country_id.toString()
            }
        }

        // The listeners are replaced on each emission, so they always hold the values from the
        // latest fixture.
        binding.relVisitor.setOnClickListener(DebouncedClickListener(700L) {
            openTeamWithAd(awayId, awayName, awayImage, awayCountry)
        })
        binding.relLocal.setOnClickListener(DebouncedClickListener(700L) {
            openTeamWithAd(homeId, homeName, homeImage, homeCountry)
        })
    }

    // Plays the confetti once when a finished World Cup final (league 28) is opened
    internal fun showWorldCupConfetti(fixture: DataInfoFX) {
        // Returns quietly when the fragment is detached from its activity.
        val activity: Activity = this.activity ?: return
        (activity as? FixtureDetailsActivity)?.intent?.getBooleanExtra("force_world_cup_confetti", false)
        val screen = ConfettiScreen.FIXTURE_DETAILS
        val preferences = AppPreferences(requireContext())
        // Only league_id 28 qualifies, and stage_key must equal "final" after trimming and
        // lowercasing; for example, " Final " matches.
        val isWorldCupFinal = if (fixture.league_id != 28) {
            false
        } else {
            (fixture.stage_key?.trim()?.lowercase(Locale.ROOT) ?: "") == "final"
        }
        // A final counts as finished if either flag is true, or if state.state contains "FT" or
        // "Finished", or if state.name contains "Finished", all ignoring case.
        val isFinished = if (isWorldCupFinal) {
            val state = fixture.state
            state != null && (state.is_completed == true
                    || state.is_final_state == true
                    || state.state?.contains("FT", true) == true
                    || state.state?.contains("Finished", true) == true
                    || state.name?.contains("Finished", true) == true)
        } else {
            false
        }
        // Confetti plays only while the preference flag is false, and it is posted to the decor
        // view so it runs after the current main-thread work.
        if (isFinished && !preferences.prefs.getBoolean("world_cup_confetti_fixture_details_shown", false)) {
            activity.window?.decorView?.post {
                WorldCupConfetti.show(activity, preferences, screen)
            }
        }
    }

    /**
     * Shows the score and full_time when the match is finished, the score and a minute label when
     * it is live, and otherwise the kick-off time and date. If state is null, the match counts as
     * neither finished nor live.
     */
    internal fun bindMatchHeader() {
        val fixture = matchInfoViewModel.fixtureInfo ?: return
        var homeName = ""
        var awayName = ""
        var homeImage = ""
        var awayImage = ""
        fixture.participants?.forEach { team ->
            if (team != null && team.meta?.location == "home") {
                homeName = team.name.toString()
                homeImage = team.image_path.toString()
            } else {
                awayName = team?.name.toString()
                awayImage = team?.image_path.toString()
            }
        }

        binding.homeTeamName.text = homeName.trim()
        binding.awayTeamName.text = awayName.trim()
        Glide.with(requireContext()).load(homeImage).circleCrop().into(binding.homeTeamLogo)
        Glide.with(requireContext()).load(awayImage).circleCrop().into(binding.awayTeamLogo)

        val state = fixture.state
        // Unlike the confetti check, state.name is not consulted here.
        val isFinished = state?.is_completed == true
                || state?.is_final_state == true
                || state?.state?.contains("FT", true) == true
                || state?.state?.contains("Finished", true) == true

        if (!isFinished) {
            val isLive = state?.is_live == true
                    || state?.state?.contains("INPLAY", true) == true
                    || state?.state?.contains("live", true) == true
                    || state?.state?.contains("Half", true) == true
            if (!isLive) {
                // Not started yet: show the kick-off time and date
                val startingAt = fixture.starting_at ?: return
                // starting_at is split on spaces into a date part and a time part;
                // StringHelper.firstChars(5, …) receives the time part for scoreText, and the date
                // part goes to statusText.
                val parts = startingAt.trim().split(" ")
                if (parts.size >= 2) {
                    binding.scoreText.text = StringHelper.firstChars(5, parts[1])
                    binding.statusText.text = parts[0]
                    return
                }
                // With fewer than two parts, the whole text goes to statusText and scoreText keeps
                // its previous value; a null starting_at leaves both unchanged.
                binding.statusText.text = parts.firstOrNull() ?: ""
                return
            }

            binding.scoreText.text = currentScore(fixture)
            // The state id, the state text and "1" or "0" for is_live go to formatMinute, and a
            // blank result falls back to the localized "live" string in upper case.
            val status = MatchStatusHelper.formatMinute(
                state?.id,
                state?.state,
                if (state?.is_live == true) "1" else "0"
            )
            binding.statusText.text = if (status.isBlank()) {
                getString(R.string.live).uppercase(Locale.ROOT)
            } else {
                status
            }
            return
        }

        binding.scoreText.text = currentScore(fixture)
        binding.statusText.text = getString(R.string.full_time)
    }

    /**
     * Only scores described as "CURRENT" are used: the entry for participant "home" sets the home
     * goals and any other entry sets the away goals. For example, 2 and 1 give "2 : 1", null goals
     * show as "null", and no CURRENT entries give " : ".
     */
    private fun currentScore(fixture: DataInfoFX): String {
        var homeGoals = ""
        var awayGoals = ""
        fixture.scores?.filter { it?.description == "CURRENT" }?.forEach { score ->
            if (score != null && score.score?.participant == "home") {
                homeGoals = score.score?.goals.toString()
            } else {
                awayGoals = score?.score?.goals.toString()
            }
        }
        return "$homeGoals : $awayGoals"
    }

}
