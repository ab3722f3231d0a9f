/*
 * Drives the home screen of matches: it picks a day, loads that day's fixtures through
 * HomeViewModel and FollowUpViewModel, and hands the cards and their clicks to a
 * HomeCardsController built in onViewCreated. Dependencies are injected by hand on attach through
 * a lazily created FragmentComponentManager, so followingViewModel and preferences exist before
 * onCreate and onCreateView use them. onCreateView reads deep-link extras from MainActivity's
 * intent and may open a fixture, a league or the live list at once. onViewCreated wires clicks,
 * shows or preloads ads, starts the pulse animation, asks once for notification permission and
 * sends followed fixtures in early sessions. A date chosen in the picker goes through dayOffset
 * and selectedDate, then updateDateLabels and fetchMatchData, and onDestroyView cancels the
 * controller's jobs and the animators.
 */
package com.example.footballlovers2.ui.home

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.DatePicker
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.CalendarDate
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.soccer.football.livescores.news.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.Job
import unnamed.AdHolder
import unnamed.AdStateHelper
import unnamed.AppDispatchers
import unnamed.AppPreferences
import unnamed.AppConfig
import unnamed.ViewFinder as AppState
import unnamed.TimeZoneHelper as AppUtils
import unnamed.BillingHelper
import unnamed.Checks
import unnamed.ClassRefs
import unnamed.ControllerAction
import unnamed.ControllerCoroutine
import unnamed.ControllerMode
import unnamed.Coroutines
import unnamed.DaoCoroutine
import unnamed.DebouncedClickListener
import unnamed.DeferredClickHandler as FixtureAdCallback
import unnamed.FixtureClickListener
import unnamed.FixtureIntents
import unnamed.FollowUpViewModel
import unnamed.FollowingViewModel
import unnamed.FragmentComponentImpl
import unnamed.FragmentHomeBinding
import unnamed.HomeFragmentAction as HomeAction
import unnamed.HomeAdCallback
import unnamed.HomeBackCallback
import unnamed.HomeCardsController
import unnamed.ClickDispatcher3 as HomeClickListener
import unnamed.HomePinchCoroutine as HomeCoroutine
import unnamed.HomeScaleListener
import unnamed.HomeTouchListener
import unnamed.HomeIssueCallback as HomeValueAction
import unnamed.HomeViewModel
import unnamed.Lazies
import unnamed.LeagueAdCallback
import unnamed.LeagueClickListener
import unnamed.LifecycleScopes
import unnamed.NativeAdFragmentListener
import unnamed.NativeAdType
import unnamed.ObserverAdapter
import unnamed.OnBoardingDefaults
import unnamed.ScopeFactory
import unnamed.TimeZoneUtils
import unnamed.ViewClicks
import unnamed.ViewFinder
import unnamed.SwitchSuspendLambda as ViewModelCoroutine
import unnamed.ViewModelProducer
import unnamed.ViewModelScopes

/**
 * The fragment implements the refresh, date-set and fixture and league click callbacks itself, so
 * the swipe layout, the date dialog and the list all call back into this one instance.
 * GeneratedComponentManager exposes the component that inject() reads from.
 */
class HomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.OnDateSetListener, GeneratedComponentManager<Any>,
    FixtureClickListener, LeagueClickListener {
    /**
     * Card controller for the current view. It is set at the end of onViewCreated and cleared in
     * onDestroyView, so every use goes through a null check and is skipped while no view exists.
     */
    var lifecycleController: HomeCardsController? = null
    /** The league a home list header opened this screen for. */
    var leagueId = 0

    companion object {
        @JvmField
        var intentLaunched = false

        /**
         * Builds the intent for a league screen. Id 28 goes to the World Cup detail activity with
         * the default league's id, and a blank name or logo is taken from those defaults. For
         * example, seasonId 0 with a null default season yields -1. Any other id goes to
         * LeagueDetailActivity with the arguments as given.
         */
        @JvmStatic
        fun leagueDetailIntent(
            fragment: HomeFragment,
            activity: MainActivity,
            leagueId: Int,
            leagueName: String,
            leagueLogo: String,
            seasonId: Int
        ): Intent {
            if (leagueId == 28) {
                val league = OnBoardingDefaults.worldCupLeague()
                val intent = Intent(activity, FifaWorldCupDetailActivity::class.java)
                intent.putExtra("leagueId", league.id)
                intent.putExtra("leagueName", if (leagueName.isBlank()) league.name else leagueName)
                intent.putExtra("leagueLogo", if (leagueLogo.isBlank()) league.logo else leagueLogo)
                // A null country in the defaults falls back to the localized international string,
                // which is the only reason the fragment is passed in.
                intent.putExtra("countryName", league.countryName ?: fragment.getString(R.string.international))
                // a non-positive season falls back to the league's own season
                val season = (if (seasonId > 0) seasonId else null) ?: league.seasonId ?: -1
                intent.putExtra("seasonId", season)
                return intent
            }
            val intent = Intent(activity, LeagueDetailActivity::class.java)
            intent.putExtra("leagueId", leagueId)
            intent.putExtra("leagueName", leagueName)
            intent.putExtra("leagueLogo", leagueLogo)
            intent.putExtra("leagueCountryName", 0)
            intent.putExtra("seasonId", seasonId)
            return intent
        }
    }

    /**
     * The binding is created on first access through Lazies and cast on every read. That first
     * access happens no later than fetchMatchData in onCreate, before onCreateView returns
     * binding.root.
     */
    private val bindingValue = Lazies.create(HomeAction(this, 7))
    val binding: FragmentHomeBinding get() = bindingValue.value as FragmentHomeBinding

    /**
     * Created in onCreateView only when the host is a MainActivity, and stays null otherwise.
     */
    var scaleDetector: ScaleGestureDetector? = null

    /**
     * Holds the two infinite pulse animators from onViewCreated so that onDestroyView can cancel
     * them. The list is empty while no view exists.
     */
    private var pulseAnimators: List<ObjectAnimator> = emptyList()

    var pinchScale = 0f

    /** Whether the day has a further page (the see-more row shows). */
    @JvmField
    var pendingFlag = false

    /** Set while a pinch folds or unfolds the list, and whether it last folded it. */
    var startupHandled = false
    var tutorialShown = false

    /**
     * Injected in inject() from onAttach. It is read for session_count, common_version and
     * show_tutorial.
     */
    lateinit var preferences: AppPreferences

    /**
     * Injected together with preferences. onCreateView loads its following list only when
     * existingList is empty.
     */
    lateinit var followingViewModel: FollowingViewModel
    /**
     * -1 means the launch intent carried no notify_fixture_id. Only the forNavigateToMatch deep
     * link opens this fixture.
     */
    var notifyFixtureId = -1

    /**
     * Reset on each onCreateView and set when a pI, cP or lL deep link opens a fixture.
     * onViewCreated then skips requesting an interstitial unless one is already loaded.
     */
    var isNavigating = false

    /**
     * ViewModelLazy takes the class followed by the store, factory and creation-extras producers,
     * so the model is created when homeViewModel is first read.
     */
    private val homeViewModelLazy = LazyViewModel(
        ClassRefs.of(HomeViewModel::class.java),
        ViewModelProducer(this, 0),
        ViewModelProducer(this, 2),
        ViewModelProducer(this, 1)
    )

    /**
     * Built the same way. The model is created on the first read of followUpViewModel, which
     * onCreate performs.
     */
    private val followUpViewModelLazy = LazyViewModel(
        ClassRefs.of(FollowUpViewModel::class.java),
        ViewModelProducer(this, 3),
        ViewModelProducer(this, 5),
        ViewModelProducer(this, 4)
    )

    val followUpViewModel: FollowUpViewModel get() = followUpViewModelLazy.value as FollowUpViewModel

    val homeViewModel: HomeViewModel get() = homeViewModelLazy.value as HomeViewModel

    /**
     * Reads MainActivity's launch intent every time the view is created. extraData is copied onto
     * the activity and parsed as a deep link, and notify_fixture_id is kept for the
     * forNavigateToMatch case. The binding root is returned in every case.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isNavigating = false
        if (followingViewModel.existingList.isEmpty()) {

            followingViewModel.loadFollowing()
        }
        // The callback is tied to viewLifecycleOwner, so the dispatcher drops it when the view is
        // destroyed. onDestroyView also disables and removes it.
        backPressedCallback = HomeBackCallback(this, 6)

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        val activity1 = activity
        if(activity1 != null && activity1 is MainActivity){
            // Pinch gestures are only detected when the host is a MainActivity.
            scaleDetector = ScaleGestureDetector(activity1, HomeScaleListener(this, 0))
            val MainActivty = activity1 as MainActivity
            MainActivty.extraData = MainActivty.intent.getStringExtra("extraData")
            Log.i("HOME_TAG", "onCreateView: ${MainActivty.extraData}")
            notifyFixtureId = MainActivty.intent.getIntExtra("notify_fixture_id", -1)
            val deepLinkMsg = MainActivty.extraData

            if(deepLinkMsg != null){
                // A non-numeric id throws NumberFormatException. It is swallowed below, so a
                // malformed link just leaves the home screen showing.
                try{
                    // The deep link has the form "key=value". intentLaunched is shared by every
                    // instance and is set once a fixture has been opened, so recreating the view
                    // does not open the same fixture again. "forLive", the other words without "="
                    // and values of three characters or fewer skip this branch.
                    if (deepLinkMsg.length > 3 && !intentLaunched && deepLinkMsg != "forLive" && deepLinkMsg.contains("=")) {
                        // One "=" gives two parts, and anything after a second "=" is ignored. For
                        // example, "pI=123" opens fixture 123 with type 1, "cP" uses type 0 and is
                        // ignored when the id is 0, and "lL" uses type 3.
                        val list = deepLinkMsg.split("=")
                        Log.i("PENDING_INTENT_TAG", "onCreateView: ${list[0]}")
                        if (list[0] == "pI") {
                            isNavigating = true
                            startNextActivity(list[1].toInt(), 1)
                        } else if (list[0] == "cP") {
                            if(list[1].toInt() != 0){
                                isNavigating = true
                                startNextActivity(list[1].toInt(), 0)
                            }
                        }else if (list[0] == "lL") {
                            isNavigating = true
                            startNextActivity(list[1].toInt(), 3)
                        }
                    }else if(deepLinkMsg == "forLiveOnTime"){
                        // Navigates to the live list only while homeFragment2 is the current
                        // destination, so nothing happens once another destination is current.
                        val bottomNav = NavHostFragment.findNavController(this).currentDestination
                        if (bottomNav != null && bottomNav.id == R.id.homeFragment2) {
                            val arguments = Bundle()
                            arguments.putBoolean("FromWorldCup", false)
                            NavHostFragment.findNavController(this).navigate(R.id.liveMatchesFragment, arguments, null)

                        }

                    }else if(deepLinkMsg == "forNavigateToMatch"){
                        // Opens the notified fixture with type 0 without setting isNavigating, so
                        // the interstitial request in onViewCreated is not suppressed.
                        if(notifyFixtureId != -1){
                            startNextActivity(notifyFixtureId,0)
                        }

                    }
                }catch (
                    e:Exception
                ){}
            }
            Log.i("getExtra_data_value", "com.example.footballlovers2.models.newsResponse.Data: ${activity1.extraData}")
        }
        return binding.root
    }

    /**
     * Runs before the view exists, yet calls updateDateLabels and fetchMatchData, which touch the
     * lazily created binding. It then launches three HomeCoroutine blocks in the fragment's
     * lifecycle scope.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("onCreate_checker", "onCreate: ")
        updateDateLabels()
        fetchMatchData()
        Coroutines.launch(LifecycleScopes.of(this), block = HomeCoroutine(this,null,2))
        // Pending ids and paging state are reset again after fetchMatchData's own reset, before
        // the last two coroutines start.
        followUpViewModel.pendingIds.clear()
        homeViewModel.currentPage = 1
        homeViewModel.endReached = false
        Coroutines.launch(LifecycleScopes.of(this), block = HomeCoroutine(this,null,4))
        Coroutines.launch(LifecycleScopes.of(this), block = HomeCoroutine(this,null,6))



    }



    /**
     * Does nothing while no date is selected, which leaves the labels unchanged.
     */
    fun updateDateLabels() {
        val date = homeViewModel.selectedDate
        if (date != null) {
            binding.dayText.text = date.specifier
            binding.dateText.text = date.dateForUi
        }
    }

    /**
     * Opens the picker at the selected date, parsed from its API form. With no selected date, or
     * when parsing yields null, the dialog starts at year 2022, 0-based month 11, day 1. Because
     * this fragment is the listener, the chosen date arrives in onDateSet.
     */
    fun showDatePicker() {
        val activity = activity
        if (activity != null && activity is MainActivity) {
            activity.logEvent("home_select_date")
            val date = homeViewModel.selectedDate
            val dateForApi = date?.dateForApi
            val calendarDate: CalendarDate? = if (dateForApi != null) AppUtils.parseCalendarDate(dateForApi) else null
            val dialog: Dialog = DatePickerDialog(
                activity,
                this,
                if (calendarDate != null) calendarDate.year else 2022,
                if (calendarDate != null) calendarDate.month else 11,
                if (calendarDate != null) calendarDate.day else 1
            )
            dialog.show()
        }
    }

    /**
     * Wires every click target, builds the card controller, then decides on ads. A loaded
     * interstitial may be shown at once, the native slot is filled, handed to a listener or
     * hidden, and backfill and shorts natives are preloaded for non-premium users. It then starts
     * the pulse, makes the one-time permission request and handles the session-based follow-up
     * send.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.context?.let { BillingHelper.initPremiumCache(it) }
        refreshAdState()
        val activity123 = activity
        if(activity123 != null && activity123 is MainActivity){
            val mainActivity = activity123 as MainActivity
            mainActivity.onHomeShown()
        }
        // db is null when no context is available. The DAO coroutine runs on the IO dispatcher in
        // a scope from ScopeFactory rather than in the view's lifecycle scope.
        val db = context?.let { DatabaseApp.Companion.getInstance(it).appDao() }
        Coroutines.launch(ScopeFactory.create(AppDispatchers.io), block = DaoCoroutine(this,db ,null, 12))


        binding.swipeRefresh.setOnRefreshListener(this)
        ViewClicks.onClick(binding.tutorialOverlay, HomeAction(this,9))
        ViewClicks.onClick(binding.nextDayButton, HomeAction(this,12))
        ViewClicks.onClick(binding.premiumButton, HomeAction(this,0))
        ViewClicks.onClick(binding.refreshButton, HomeAction(this,1))
        ViewClicks.onClick(binding.prevDayButton, HomeAction(this,2))
        ViewClicks.onClick(binding.settingsButton, HomeAction(this,3))

        // Observed with the view's lifecycle owner rather than the fragment's.
        followUpViewModel.followUps.observe(viewLifecycleOwner,ObserverAdapter(HomeValueAction(this,0),9))

        ViewClicks.onClick(binding.pulseIcon, HomeAction(this,4))
        ViewClicks.onClick(binding.calendarButton, HomeAction(this,5))
        ViewClicks.onClick(binding.searchButton,HomeAction(this,6))
        ViewClicks.onClick(binding.followButton,HomeAction(this,13))

        binding.dateText.setOnClickListener(HomeClickListener(this,17))
        ViewClicks.onClick(binding.dayText,HomeAction(this,10))
        ViewClicks.onClick(binding.seeMoreButton, HomeAction(this,11))




        val u = binding
        val views = listOf(
            u.typeFlag,
            u.typeFollowUpMatch,
            u.typeFollowUpLeague)

        val vb = homeViewModel
        val vg = HomeAction(this,8)
        val wg = HomeValueAction(this,1)

        // The controller receives the fragment, binding, view model and both callbacks before its
        // first update. Its cards list is lazy and its mode starts at INITIAL.
        val lf = HomeCardsController()
        lf.fragment = this
        lf.binding = u
        lf.viewModel = vb
        lf.onCardAction = vg
        lf.onValueAction = wg
        lf.cards = Lazies.create(ControllerAction(lf,0))
        lf.mode = ControllerMode.INITIAL
        val followUpViewModelLifeCycle = viewLifecycleOwner
            // The controller's coroutine runs in the view lifecycle scope.
            Coroutines.launch(LifecycleScopes.of(followUpViewModelLifeCycle), block = ControllerCoroutine(lf,null,1))


        u.promoBanner.isClickable = false

        val aa = ControllerAction(lf,1)
        u.followCardAction.setOnClickListener(DebouncedClickListener(700L, aa))
        val aa2 = ControllerAction(lf,2)
        u.leagueCardAction.setOnClickListener(DebouncedClickListener(700L, aa2))




        // Each type view gets its own 700 ms debounced listener, and all of them run the same kind
        // of ControllerAction.
        for (view in views) {
            view.isClickable = true
            val aa = ControllerAction(lf,3)
            view.setOnClickListener(DebouncedClickListener(700L, aa))
        }


        // Stored before update() so that onResume, fetchMatchData and onDestroyView reach the same
        // controller.
        lifecycleController = lf
        lf.update()


        val activity1 = activity
        // A loaded interstitial is cleared from AdStateHelper before show, so the same ad object
        // is not picked up twice.
        if(BillingHelper.isPremium) {
            if(activity1 != null){
                val adInstance = AdStateHelper.interstitialAd
                if(adInstance!=null){
                    AdStateHelper.interstitialAd = null
                    adInstance.show(activity1)
                }
            }
        }

        else {
            // If an ad is loaded while isAdShowing is set, it is shown directly. Otherwise
            // showInterstitial runs when an ad is loaded, or when no ad is showing and no deep
            // link is navigating. For example, with nothing loaded, nothing showing and
            // isNavigating true, no request is made.
            val isFullScreenAdLoaded = (AdStateHelper.interstitialAd != null)
            if(isFullScreenAdLoaded && ViewFinder.isAdShowing){
                if(activity1 != null){
                    val adInstance = AdStateHelper.interstitialAd
                    if(adInstance!=null){
                        AdStateHelper.interstitialAd = null
                        adInstance.show(activity1)
                    }
                }
            }else{
                Log.d(
                    "ADS_TAG_TESTING",
                    "showInterstitialAd: called be me ->" + ViewFinder.isAdShowing + " and is navigating -> " + isNavigating
                )
                if (activity1 != null && activity1 is MainActivity) {
                    if (isFullScreenAdLoaded || (!ViewFinder.isAdShowing && !isNavigating)) {
                        AdStateHelper.showInterstitial(
                            activity1,
                            activity1.getString(
                                if (TimeZoneUtils.containsZoneRegion()) R.string.yandex_interstitial_ad else R.string.admob_interstitial
                            ),
                            !isFullScreenAdLoaded && ViewFinder.isAdShowing,
                            "home",
                            HomeAdCallback(
                                this@HomeFragment,
                                19
                            )
                        )
                    }
                }
            }
        }


        // Premium users get no native slot. Otherwise the exit native is preloaded, and a cached
        // home ad fills the layout. While the home ad is still loading, NativeAdFragmentListener
        // is registered as AdHolder's listener instead. With neither a cached ad nor a pending
        // load, the slot is hidden.
        if (BillingHelper.isPremium){
          binding.nativeAdLayout.visibility = View.GONE
        }else{
            Log.i("TAG", "runHomeNative: Running Home native ad")
            AdHolder.loadExitNative(requireContext(), getString(R.string.exit_native), "exit")
            val adInstance: NativeAd? = AdHolder.homeAd

            if (adInstance != null) {
                Log.i(
                    "native_ad_log",
                    "runHomeNative: Home native ad is not null, populating native ad"
                )
                AdHolder.populateAdView(adInstance, requireContext(), binding.nativeAdLayout, binding.nativeAdFrame, NativeAdType.NATIVE_3A)
            } else {

                if (AdHolder.homeLoading) {
                    val homeNativeListener = NativeAdFragmentListener(this)
                    AdHolder.listener = homeNativeListener
                } else {
                    binding.nativeAdLayout.visibility = View.GONE
                }
            }
        }

        val context = context
        if(!BillingHelper.isPremium){
            if (context != null) {
                val appOpenBackfillId = context.getString(R.string.app_open_backfill_native)
                val interstitialBackfillId = context.getString(R.string.inter_backfill_native)
                AdHolder.loadAppOpenBackfillNative(context, appOpenBackfillId, "home")
                AdHolder.loadInterBackfillNative(context, interstitialBackfillId, "home")
            }
        }

        // Shorts natives are preloaded only for non-premium users, when the zone check is false
        // and the config flag allows shorts.
        if(!BillingHelper.isPremium&&!TimeZoneUtils.containsZoneRegion()&&AppConfig.showShortsInApp){
            if (context != null) {
                AdHolder.preloadShortsFeedNative(
                    context.applicationContext,
                    context.getString(R.string.shorts_native),
                    "home"
                )
            }
        }






        // Two reversing animators scale the pulse icon to 1.2 and back, one second each way.
        // INFINITE repeats never end on their own, which is why they are kept for onDestroyView.
        val scaleXAnimator = ObjectAnimator.ofFloat(
            binding.pulseIcon,
            "scaleX", 1.2f
        )
        scaleXAnimator.duration = 1000
        scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleXAnimator.repeatMode = ObjectAnimator.REVERSE
        scaleXAnimator.start()

        // Scale Y animation
        val scaleYAnimator = ObjectAnimator.ofFloat(
            binding.pulseIcon,
            "scaleY", 1.2f
        )
        scaleYAnimator.duration = 1000
        scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
        scaleYAnimator.repeatMode = ObjectAnimator.REVERSE
        scaleYAnimator.start()
        pulseAnimators = listOf(scaleXAnimator, scaleYAnimator)


        binding.matchesList.setOnTouchListener(HomeTouchListener(this,4))

        val activity2 = activity
        activity2?.let {
            // The shared flag is set before asking, so the prompt is attempted at most once while
            // it stays set, even if launching fails.
            if (!AppState.permissionAsked) {
                AppState.permissionAsked = true

                if(Build.VERSION.SDK_INT >= 33 &&
                    ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {

                    val requestPermissionLauncher =  this.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {pos->

                    }

                    if (Build.VERSION.SDK_INT >= 33) {
                        AppState.permissionRequestFailed = false
                        try {
                            if (ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS) !=
                                PackageManager.PERMISSION_GRANTED
                                && Build.VERSION.SDK_INT >= 33
                            )
                                // The result callback is empty. An IllegalStateException from
                                // launch only records permissionRequestFailed.
                                requestPermissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS), null)
                        }catch(ise: IllegalStateException){
                            AppState.permissionRequestFailed = true
                        }
                    }
                }
            }

            Log.d("notify", "no need for permission ")

            // Matches of type 1 or 2 go to the in-progress list and type 3 goes to upcoming. A
            // null list gives empty lists, so the request is still built.
            val inProgress = followUpViewModel.fixtures?.filter {
                it.classifier == 1 || it.classifier == 2
            }?.map {
                it.id
            } ?: emptyList()

            val upcoming = followUpViewModel.fixtures?.filter {
                it.classifier == 3
            }?.map {
                it.id
            } ?: emptyList()

           Log.d("test_list", "onViewCreated: ${followUpViewModel.alarmList.size}")

            // The ids of fixtures with alarms become the third list of the request.
            val result = followUpViewModel.alarmList.map {
                it.fixtureId
            }

            Log.d("one_signal_api", "sessiong count  -> ${preferences.prefs.getLong("session_count", 0L)}" )

            // The stored count starts at 0 and rises by one each time this block runs. The request
            // is therefore sent while the count is 0 through 10, which is eleven times in total.
            if(preferences.prefs.getLong("session_count", 0L)<= 10){
                Log.d("one_signal_api", "onViewCreated: calling from below ")
                followUpViewModel.sendFollowUp(
                    FollowUpRequest(
                        upcoming,
                        inProgress,
                        result,
                        AppState.notificationToken,
                        "ONE_SIGNAL_DELETED",
                        preferences.getUserToken()
                    )
                )
            }

            // The count is raised after the check, so the run that reads 10 still sends before
            // storing 11.
            val sessionCount = preferences.prefs.getLong("session_count", 0L) + 1L
            val editor = preferences.prefs.edit()
            editor.putLong("session_count", sessionCount)
            editor.apply()


        }


        // Screen and event logging happen only with a MainActivity host.
        val activity = activity as? MainActivity
        if (activity != null) {

            val mainActivity = activity
            mainActivity.logScreen("home_fragment")
            mainActivity.logEvent("home_fragment")


        }
    }

    /**
     * Returns the component context wrapper instead of the base context. It returns null only when
     * the base context is gone and contextReady is false. Otherwise it creates the wrapper if none
     * exists yet and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    /**
     * Layouts inflated for this fragment get a context wrapped for this fragment rather than the
     * bare activity context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    /**
     * View models are created through the fragment factory from DefaultViewModelFactories, with
     * the default factory passed in as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var contextWrapper: ContextWrapper? = null

    /** Whether getContext() may hand out the wrapper while the base context is missing. */
    private var contextReady = false

    /** Created lazily on first use and shared under [componentManagerLock]. */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    /**
     * Takes the two dependencies from the app component held by the fragment component. The
     * injected guard makes every call after the first a no-op.
     */
    fun inject() {
        if (!injected) {
            injected = true
            val appComponent = (generatedComponent() as FragmentComponentImpl).appComponent
            followingViewModel = appComponent.followingViewModelProvider.get() as FollowingViewModel
            preferences = appComponent.preferencesProvider.get() as AppPreferences
        }
    }

    /**
     * Creates the context wrapper once, from the fragment's base context.
     */
    private fun initContextWrapper() {
        // Only the first call creates the wrapper. contextReady is decided from the same base
        // context at that moment and is not revisited.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, and only a null result
     * takes the lock and checks again. At most one manager is therefore created even when threads
     * race.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private val componentManagerLock = Any()

    // Set once the dependencies have been injected, so inject() runs only once.
    private var injected = false

    /**
     * super.onAttach(context) calls the Activity overload when the host has an activity, so that
     * overload usually injects first. The two calls that follow then find their work done.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        inject()
    }

    /**
     * A second attach must come from the same activity as the existing wrapper. A first attach has
     * no wrapper and always passes.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        Checks.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained."
        )
        initContextWrapper()
        inject()
    }

    /**
     * Builds a zero-padded yyyy-MM-dd string from the dialog's 0-based month. For example, month 0
     * and day 5 become "01" and "05". The day count from today to that date becomes dayOffset,
     * which sets selectedDate before the labels and matches are refreshed.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        var selectedDay = dayOfMonth.toString()
        var selectedMonth = (month + 1).toString()
        val selectedYear = year.toString()
        if (month > 11) {
            selectedMonth = "0"
        }
        if (selectedDay.length == 1)
            selectedDay = "0$selectedDay"
        //for converting single digit month to 2 digit month i.e 1 -> 01
        if (selectedMonth.length == 1) {
            selectedMonth = "0" + selectedMonth
        }
        val currDate = "$selectedYear-$selectedMonth-$selectedDay"
        // Both dates are given to daysBetween as strings in the yyyy-MM-dd pattern, so todayDate's
        // string form has to follow that pattern for the difference to parse.
        val date =
            AppUtils.daysBetween(
                SimpleDateFormat("yyyy-MM-dd"), homeViewModel.todayDate.toString(),
                currDate
            )
        homeViewModel.dayOffset = date.toInt()
        homeViewModel.selectedDate = AppUtils.dateForDayOffset(homeViewModel.dayOffset)

        updateDateLabels()
        fetchMatchData()

    }

    lateinit var backPressedCallback: HomeBackCallback


    /**
     * Refreshes cards and ad state, then schedules alarms for the shared common matches when their
     * version is newer than the stored common_version.
     */
    override fun onResume() {
        super.onResume()

        lifecycleController?.update()

        refreshAdState()


        val activity1 = activity
        if(activity1 != null && activity1 is MainActivity){
            val activityStored = preferences.prefs.getInt("common_version", 0)
            Log.i("TAG__", "onResume: JSON version = $activityStored v ${AppState.commonMatches?.version}")
            if(AppState.commonMatches != null){
                if(activityStored < AppState.commonMatches!!.version){
                    val currentTime = Calendar.getInstance()
                    AppState.commonMatches?.data?.forEach {
                        // timeStamp is in seconds and is multiplied by 1000. A null timeStamp
                        // becomes 1 ms, so it always counts as already passed.
                        val millis = it.timeStamp?.let { timeStamp -> timeStamp * 1000L } ?: 1L

                        if(millis>currentTime.timeInMillis){
                            Log.i("TAG__", "onResume: Setting alarm for ${it.localTeamName} v ${it.visitorTeamName}")
                            TimeZoneUtils.setAlarmForCommon(activity1, it.timeStamp.toString(), it)
                        }else{
                            Log.i("TAG__", "Fixture Already passed, not setting alarm")
                        }
                    }
                    // The version is stored only after all alarms are queued, so the next resume
                    // with the same version skips them.
                    AppState.commonMatches?.version?.toInt()?.let {
                        val editor = preferences.prefs.edit()
                        editor.putInt("common_version", it)
                        editor.apply()
                    }
                }else{
                    Log.i("TAG__", "onResume: Alarm already set for $activityStored")
                }
            }
        }
        if(!AppConfig.showAds){
            binding.promoBanner.visibility = View.GONE
        }

    }

    /**
     * Disables the refresh button and spins it as loading feedback, then requests page 1 of
     * fixtures. With a selected date, page 1 for that date is loaded too. A view-model coroutine
     * is started on IO, and the controller is refreshed if it exists.
     */
    fun fetchMatchData() {
        binding.refreshButton.isEnabled = false
        binding.refreshButton.startAnimation(
            AnimationUtils.loadAnimation(requireContext(), R.anim.rotate_view)
        )
        followUpViewModel.pendingIds.clear()
        // matches is cleared while holding its monitor, so code that also synchronizes on it never
        // sees a half-cleared list.
        synchronized(homeViewModel.matches) { homeViewModel.matches.clear() }
        homeViewModel.endReached = false
        homeViewModel.loadFixtures(1)

        homeViewModel.selectedDate?.let {
            Log.i("_DATETAG", "fetchDataByDate: ${it.dateForApi}")
            homeViewModel.loadMatchesByDate(1, it.dateForApi)
        }

        val viewModel = homeViewModel
        Coroutines.launch(ViewModelScopes.of(viewModel), AppDispatchers.io, block = ViewModelCoroutine(viewModel, null, 10))
        lifecycleController?.update()

    }


    /**
     * The controller's poll and refresh jobs and the pulse animators are cancelled before the view
     * goes, so none of them keep driving the old layout.
     */
    override fun onDestroyView() {
        val controller = lifecycleController
        if (controller != null) {
            (controller.pollJob as Job?)?.cancel(null)
            controller.pollJob = null
            (controller.refreshJob as Job?)?.cancel(null)
            controller.refreshJob = null
        }
        lifecycleController = null
        pulseAnimators.forEach { it.cancel() }
        pulseAnimators = emptyList()
        super.onDestroyView()

        binding.llLoading.visibility = View.GONE
        // If the overlay was still visible, hideTutorialHint also stores show_tutorial as false,
        // so leaving the screen counts as dismissing the hint.
        hideTutorialHint()

        if (::backPressedCallback.isInitialized) {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
    }

    /**
     * The isAdded guard keeps findNavController off a detached fragment. Navigation happens only
     * from homeFragment2.
     */
    fun openLiveMatches() {
        if (!isAdded) return
        val bottomNav = NavHostFragment.findNavController(this).currentDestination
        if (bottomNav != null && bottomNav.id == R.id.homeFragment2) {
            val arguments = Bundle()
            arguments.putBoolean("FromWorldCup", false)
            NavHostFragment.findNavController(this).navigate(R.id.liveMatchesFragment, arguments, null)
        }

    }

   /**
    * Only a visible overlay is hidden and recorded. A call while it is already gone writes
    * nothing.
    */
   fun hideTutorialHint(){
        if (binding.tutorialOverlay.visibility == View.VISIBLE){
            binding.tutorialOverlay.visibility = View.GONE
            val editor = preferences.prefs.edit()
            editor.putBoolean("show_tutorial", false)
            editor.apply()
        }
   }


    /**
     * Unlike leagueDetailIntent, this always uses the default league's values, and it logs the
     * card click after starting the activity.
     */
    fun openWorldCupDetail(mainActivity: MainActivity) {
        val league = OnBoardingDefaults.worldCupLeague()
        val intent = Intent(mainActivity, FifaWorldCupDetailActivity::class.java)
        intent.putExtra("leagueId", league.id)
        intent.putExtra("leagueName", league.name)
        intent.putExtra("leagueLogo", league.logo)
        intent.putExtra("countryName", league.countryName ?: getString(R.string.international))
        intent.putExtra("seasonId", league.seasonId ?: -1)
        mainActivity.startActivity(intent)
        mainActivity.logEvent("home_wc_card_click")
    }

    /**
     * Every league click goes through an interstitial request with the third argument true.
     * LeagueAdCallback is handed the league id, name, logo and country.
     */
    override fun openLeague(id: Int, country: Int, league: String, logo: String) {

        Log.d("ADS_TAG_TESTING", "onLeagueClicked: called be me ")
        activity?.let {
            if (it is MainActivity) {
                AdStateHelper.showInterstitial(
                    it,
                    it.getString(if (TimeZoneUtils.containsZoneRegion()) R.string.yandex_interstitial_ad else R.string.admob_interstitial),
                    true,
                    "home",
                    LeagueAdCallback(this@HomeFragment, it, id, league, logo, country)
                )
            }
        }

    }



    /**
     * Re-reads the premium cache from the current context and hides the premium button and native
     * slot for premium users. It only hides, so a non-premium result does not bring them back
     * here.
     */
    fun refreshAdState() {
        context?.let { BillingHelper.initPremiumCache(it) }

        if (BillingHelper.isPremium) {
            binding.premiumButton.visibility = View.GONE
            binding.nativeAdLayout.visibility = View.GONE
        }
    }

    /**
     * An IllegalStateException from fetchMatchData, such as requireContext() with no host, is
     * swallowed.
     */
    override fun onRefresh() {
        try {
        fetchMatchData()
        }catch(ise:IllegalStateException){
        }

    }


    /**
     * Builds the match intent from the id, the match looked up in the loaded data and the type. It
     * returns at once when no activity is attached. A host that is not a MainActivity gets the
     * intent built but nothing started.
     */
    fun startNextActivity(fixture_id: Int, type: Int) {
        Log.d("ADS_TAG_TESTING", "startNextActivity2: called be me -> ${ViewFinder.isAdShowing}")
        val ctx = activity ?: return
        val action = FixtureIntents.matchIntent(
            ctx,
            fixture_id,
            homeViewModel.findMatch(fixture_id),
            type
        )
        if (ctx is MainActivity) {
            // When interstitials are skipped, the fixture opens at once and intentLaunched is set,
            // which keeps onCreateView from reopening a deep-linked fixture. Otherwise
            // FixtureAdCallback receives the prepared intent.
            if (!AppState.skipInterstitial) {
                AdStateHelper.showInterstitial(
                    ctx,
                    ctx.getString(if (TimeZoneUtils.containsZoneRegion()) R.string.yandex_interstitial_ad else R.string.admob_interstitial),
                    true,
                    "home",
                    FixtureAdCallback(ctx, this, action, fixture_id)
                )
            } else {
                ctx.logEvent("home_fixture_click")
                startActivity(action)
                Log.i("log_chck_all_current_v", "fixture_id: $fixture_id")

                intentLaunched = true
            }


        }
    }

    /**
     * List taps always use type 0, the same type as cP deep links.
     */
    override fun onFixtureClick(fixtureId: Int) {
        startNextActivity(fixtureId, 0)
    }

    override fun onMatchSelected(
        localTeamScore: Int,
        visitorTeamScore: Int,
        localTeamName: String,
        visitorTeamName: String
    ) {
    }
}
