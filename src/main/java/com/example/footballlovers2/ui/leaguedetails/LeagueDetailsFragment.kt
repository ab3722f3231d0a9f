/*
 * Shows one league's header and a pager of match lists inside LeagueDetailActivity, and connects
 * itself to Hilt by hand. The fragment builds its own component manager and wrapped context, and
 * onAttach injects AppPreferences and FollowingViewModel once, guarded by a flag. onViewCreated
 * reads the league extras from the activity intent and starts the adapter's database loads on the
 * IO dispatcher. It also copies the league fields into the activity-scoped LeagueFixturesViewModel
 * and draws the logo and name. The binding and adapter are lazy and live as long as the fragment,
 * so the adapter and tab mediator are attached once, while the back callback is registered again
 * for each view.
 */
package com.example.footballlovers2.ui.leaguedetails

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.database.onboardingdb.DatabaseOnBoarding
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AlarmItem
import unnamed.AppPreferences
import unnamed.Checks
import unnamed.DebouncedClickListener
import unnamed.FollowingViewModel
import unnamed.FragmentComponentImpl
import unnamed.FragmentLeagueDetailsBinding
import unnamed.LeagueDetailsFragmentInjector
import unnamed.LeagueDetailsRvAdapter
import unnamed.LeagueFixturesViewModel
import unnamed.LeagueInfo
import unnamed.TabItem
import unnamed.TabPagerMediator
import unnamed.TabSelectionListener
import unnamed.ViewFinder

/**
 * Implements GeneratedComponentManager so Hilt's component is reached through
 * generatedComponent(), and TabSelectionListener so it can register itself on tabLayout.
 */
class LeagueDetailsFragment : Fragment(), TabSelectionListener, GeneratedComponentManager<Any> {

    /**
     * Built once by initializeComponentContext; getContext returns this wrapper instead of the
     * framework's context.
     */
    var componentContext: ContextWrapper? = null

    /**
     * Volatile so the unlocked first read in generatedComponent() sees a fully built manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * Created again in each onCreateView and removed in onDestroyView, so each view has its own
     * callback.
     */
    lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Filled by inject() from the singleton component; reading it before onAttach throws, because
     * it is lateinit.
     */
    lateinit var appPreferences: AppPreferences

    var itemDecorationAttached = false

    var leagueInfo: LeagueInfo? = null

    /**
     * Taken from the intent extra in onViewCreated; it is null when the extra is absent.
     */
    var leagueName: String? = null

    /**
     * Set once in initializeComponentContext; when true, getContext keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    var contextFixDisabled = false

    /**
     * Monitor for the double-checked creation of componentManager in generatedComponent.
     */
    val componentManagerLock = Any()

    /**
     * Both onAttach overloads call inject(), so this flag keeps the dependency lookups to a single
     * pass.
     */
    var injected = false

    /**
     * Inflated on first access from layoutInflater, which onGetLayoutInflater has wrapped with the
     * Hilt context; the same binding is reused when the view is recreated.
     */
    val bindingLazy = lazy { FragmentLeagueDetailsBinding.inflate(layoutInflater) }
    val binding get() = bindingLazy.value

    /**
     * Created on first use with this fragment as owner; loadLeagueData and onViewCreated both call
     * loadLiveMatch on it from IO threads.
     */
    val liveMatchesRevAdapterLazy = lazy { LeagueDetailsRvAdapter(this) }
    val liveMatchesRevAdapter get() = liveMatchesRevAdapterLazy.value

    val viewModel: LeagueFixturesViewModel by activityViewModels()
    /**
     * Both delegates use the default key of the same class in the activity's store, so they
     * resolve to one shared instance.
     */
    val detailsViewModel: LeagueFixturesViewModel by activityViewModels()

    var tabTitles: MutableList<String> = ArrayList()

    var cachedItems: MutableList<AlarmItem> = mutableListOf()

    var pendingItems: MutableList<AlarmItem> = mutableListOf()

    var pendingHolder: AlarmItem? = null

    var started = false

    /**
     * Obtained directly from the singleton component's provider in inject(), not through a
     * ViewModel factory.
     */
    lateinit var followingViewModel: FollowingViewModel

    // Returns null before attach unless the context fix is disabled, like the framework does.
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        // Reached only when a host context exists or the fix is disabled; once the wrapper exists,
        // this call does nothing.
        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps the framework default factory with Hilt's for ViewModels that use this fragment as
     * owner.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onTabReselected(tab: TabItem?) {
    }

    // Lazily creates the component manager with double-checked locking.
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The !! holds because the field is only ever assigned a non-null manager above.
        return componentManager!!.generatedComponent()
    }

    /**
     * The framework still calls this overload from onAttach(Context) when the host is an activity,
     * so both overloads build the context and inject, and the second pass is a no-op.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Once a wrapper exists, it must belong to the activity now passed in; reattaching to a
        // different activity fails this check.
        Checks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Enabled from the start, so while this view exists a back press calls navigateUp instead
        // of the activity's default handling.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigateUp()
            }
        }
        // Bound to viewLifecycleOwner, so the dispatcher also drops the callback when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // The binding outlives the view, so the adapter and its listeners are set only on the first onCreateView.
        if (binding.rvMain.adapter == null) {
            binding.rvMain.adapter = liveMatchesRevAdapter
            // Titles are looked up by position with getOrNull, so a page beyond the end of
            // tabTitles gets a null label instead of an exception.
            TabPagerMediator(binding.tabLayout, binding.rvMain) { tab, position ->
                tab.text = tabTitles.getOrNull(position)
            }.attach()

            binding.rvMain.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

            // Tab selection events on tabLayout are delivered to this fragment.
            binding.tabLayout.addOnTabSelectedListener(this)
        }

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disabled before removal so that no later back press reaches navigateUp for a view that
        // is gone.
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Layouts inflated through this clone, including the lazy binding, get the fragment's
        // component context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun onResume() {
        super.onResume()
        (activity as? LeagueDetailActivity)?.postAnalytic("league_detail_fragment_onresume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("check_frg_screen", "onViewCreated: LeagueDetailsFragment")

        // Without an activity, only the two click listeners further down are set.
        activity?.let { cntx ->
            val leagueDao =
                DatabaseApp.version19Holder.getInstance(cntx).getDao()
            // Starts the unfiltered load (null league, initialLoadAll) before launching the
            // league-specific load below; both run on IO with no ordering between them.
            loadLeagueData(cntx)
            if (cntx is LeagueDetailActivity) {
                // -1 marks a missing leagueId extra and skips the view-model update further down.
                val leagueID = cntx.intent.getIntExtra(
                    "leagueId",
                    -1
                )

                leagueName = cntx.intent.getStringExtra(
                    "leagueName"
                )
                val leagueLogo = cntx.intent.getStringExtra(
                    "leagueLogo"
                )
                // The extra named leagueCountryName is read as an Int; it is -1 when absent.
                val leagueCountryID = cntx.intent.getIntExtra(
                    "leagueCountryName",
                    -1
                )
                cntx.intent.getIntExtra(
                    "seasonId",
                    -1
                )
                Log.i("TAG__", "onViewCreated: League Id => $leagueID")
                // Tied to the view lifecycle, so it is cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    liveMatchesRevAdapter.loadLiveMatch(
                        leagueID, leagueDao, cntx, leagueCountryID
                    )
                }

                // Only a real id updates the shared view model, draws the header and sets
                // leagueSelected; with -1 the header is left unchanged.
                if (leagueID != -1) {
                    detailsViewModel.leagueId = leagueID
                    detailsViewModel.leagueName = leagueName
                    detailsViewModel.leagueLogo = leagueLogo
                    detailsViewModel

                    Glide.with(cntx).load(detailsViewModel.leagueLogo).into(binding.todayLiveIvLeagueLogo)
                    binding.todayLiveTvLeagueName.text = detailsViewModel.leagueName
                    detailsViewModel.leagueSelected.update(true)
                }

                cntx.apply {
                    try {
                        // The FirebaseAnalytics instance is stored on the activity and created
                        // only if it is still null; exceptions from creating it or from logging
                        // are caught and ignored.
                        if (firebaseAnalytics == null) {
                            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                        }
                    } catch (e: Exception) {

                    }
                    try {
                        val bundle = Bundle()
                        bundle.putString(
                            FirebaseAnalytics.Param.SCREEN_NAME,
                            "league_details_fragment"
                        )
                        // If getInstance threw, firebaseAnalytics is still null and no screen_view
                        // event is sent.
                        firebaseAnalytics?.logEvent("screen_view", bundle)
                    } catch (e: Exception) {
                    }
                }
            }

        }
        binding.btnBack.setOnClickListener(DebouncedClickListener(700L) {
            findNavController().navigateUp()
        })

        // A tap on the header sets headerClicked on the shared view model.
        binding.ROOTFlHeading.setOnClickListener {
            detailsViewModel.headerClicked.update(true)

        }
    }

    /**
     * Loads data for all leagues with no league filter, using the app and onboarding databases;
     * unlike the launch in onViewCreated, this scope is not cancelled with the view.
     */
    fun loadLeagueData(context: Context) {
        val fixturesDao = DatabaseApp.version19Holder.getInstance(context).getDao()
        val leaguesDao = DatabaseOnBoarding.version19Holder.getInstance(context).getDao()
        CoroutineScope(Dispatchers.IO).launch {
            liveMatchesRevAdapter.loadLiveMatch(
                null,
                fixturesDao,
                leaguesDao,
                initialLoadAll = true
            )
        }
    }

    /**
     * Wraps whatever host context exists on the first call and keeps that wrapper afterwards,
     * which is why onAttach(Activity) checks that the activity matches.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Sets the flag first, then casts the generated component to FragmentComponentImpl and pulls
     * both dependencies from its singleton component's providers.
     */
    fun inject() {
        if (!injected) {
            injected = true
            appPreferences = (generatedComponent() as LeagueDetailsFragmentInjector as FragmentComponentImpl)
                .singletonComponent.appPreferencesProvider.get()
            followingViewModel = (generatedComponent() as FragmentComponentImpl).singletonComponent.followingViewModelProvider.get()
        }
    }

    /**
     * Runs after super, which for an activity host has already run the deprecated overload, so
     * these calls normally find the work done.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

}
