/*
 * Shows World Cup fixtures for one selected day in an expandable list, and wires its own Hilt
 * component and context. From onCreate, every fixturesState value from the shared HomeViewModel
 * goes to the shared HomeIssueViewModel's processFixtures. Each processingState emission rebuilds
 * the list from buffer and statusByKey. The previous and next buttons, the date picker and
 * swipe-to-refresh all update dayOffset and selectedDate, then relabel and reload. onResume
 * schedules alarms for upcoming entries in ViewFinder.commonMatches when their version is newer
 * than the stored "common_version".
 */
package com.example.footballlovers2.ui.fifa_world_cup

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.example.footballlovers2.activities.MainActivity
import com.soccer.football.livescores.news.R

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

import java.text.SimpleDateFormat
import java.util.Calendar

import kotlinx.coroutines.launch

import unnamed.AdManagerState
import unnamed.AppConfig
import unnamed.FifaWorldBinding
import unnamed.FixtureClickListener
import unnamed.FixtureExpandableAdapter
import unnamed.FixtureIntents
import unnamed.FragmentComponentImpl
import unnamed.HomeIssueViewModel
import unnamed.HomeViewModel
import unnamed.TimeZoneUtils
import unnamed.ViewFinder
import unnamed.ViewClickBinder
import unnamed.WorldCupEntryPoint

class FifaWorldCupFragment : Fragment(), GeneratedComponentManager<Any>, FixtureClickListener,
    DatePickerDialog.OnDateSetListener, SwipeRefreshLayout.OnRefreshListener {
    internal val binding: FifaWorldBinding by lazy { FifaWorldBinding.inflate(layoutInflater) }
    /**
     * Both view models are scoped to the activity, so the selected date and dayOffset survive when
     * this fragment's view is recreated.
     */
    val matchesViewModel: HomeIssueViewModel by activityViewModels()
    val fixturesViewModel: HomeViewModel by activityViewModels()
    /**
     * Assigned by injectPreferences during onAttach, so it must not be read before the fragment is
     * attached. onResume reads it.
     */
    lateinit var preferences: AdManagerState
    private var adapter: FixtureExpandableAdapter? = null
    /**
     * Holds the two infinitely repeating pulse animators so onDestroyView can cancel them.
     */
    private val pulseAnimators = mutableListOf<ObjectAnimator>()

    /**
     * If selectedDate is null, both labels keep their previous text.
     */
    fun updateDateLabels() {
        (selectedDate())?.let {
            binding.daySpecifierText.text = it.specifier
            binding.dateText.text = it.dateForUi
        }
    }

    private fun selectedDate() = fixturesViewModel.selectedDate
    /**
     * Wraps the inflater's context with the component context wrapper, so views inflated through
     * this fragment see that context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val cloneInContext = super.onGetLayoutInflater(savedInstanceState)
        return cloneInContext.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                cloneInContext,
                this
            )
        )
    }
    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.let { mainActivity ->
            val oldVersion = preferences.sharedPreferences.getInt("common_version",0)
            Log.i("TAG__", "onResume: JSON version = $oldVersion v ${ViewFinder.commonMatches?.version}")
            ViewFinder.commonMatches?.let {
                // Alarms are scheduled only when the stored version is older. For example, a
                // stored 3 and a current version of 4 schedule alarms and store 4. A stored 4 only
                // logs.
                if(oldVersion < it.version) {
                    val systemCalendar = Calendar.getInstance()
                    ViewFinder.commonMatches?.data?.forEach {
                        // timeStamp is treated as seconds and scaled to milliseconds for the
                        // comparison. A null timeStamp becomes 1L, which is earlier than the
                        // current time, so that entry is skipped.
                        val matchCalendar = it.timeStamp?.times(1000) ?: 1L
                        if (matchCalendar > systemCalendar.timeInMillis) {
                            Log.i("TAG__", "onResume: Setting alarm for ${it.localTeamName} v ${it.visitorTeamName}")
                            TimeZoneUtils.setAlarmForCommon(
                                mainActivity,
                                it.timeStamp.toString(),
                                it
                            )
                        } else {
                            Log.i("TAG__", "Fixture Already passed, not setting alarm")
                        }
                    }
                    // The version is written after the loop, so the same data does not schedule
                    // alarms again on the next resume.
                    ViewFinder.commonMatches?.let { latest ->
                        val editor = preferences.sharedPreferences.edit()
                        editor.putInt("common_version", latest.version.toInt())
                        editor.apply()
                    }
                } else {
                    Log.i("TAG__", "onResume: Alarm already set for $oldVersion")
                }
            }
        }
        // The container is hidden when ads are off. Nothing here makes it visible again.
        if (!AppConfig.showAds) binding.adContainer.visibility = View.GONE
    }

    override fun onFixtureClick(fixtureId: Int) {
        (activity as? MainActivity)?.let { activity ->
            activity.trackEvent("world_cup_fixture_click")
            // Opens the match screen with the fixture id, the view model's matching entry for that
            // id, and 0.
            startActivity(
                FixtureIntents.matchIntent(
                    activity,
                    fixtureId,
                    fixturesViewModel.findMatch(fixtureId),
                    0
                )
            )
        }
    }

    override fun onMatchSelected(
        localTeamScore: Int,
        visitorTeamScore: Int,
        localTeamName: String,
        visitorTeamName: String
    ) {
    }

    fun showDatePickerDialog() {
        (activity as? MainActivity)?.let { activity ->
            activity.trackEvent("world_cup_select_date")
            Log.i("_TAG", "showDatePickerDialog: ${fixturesViewModel.selectedDate?.dateForApi}")
            // The result is null when there is no selected date or dateForApi. Because also still
            // runs on null, the dialog then opens with the fixed fallback values.
            selectedDate()?.dateForApi?.let {
                TimeZoneUtils.parseCalendarDate(it)
            }.also {
                Log.i("_MYTAG", "showDatePickerDialog: ${it?.year}-${it?.month}-${it?.day}")
                DatePickerDialog(
                    activity,
                    this@FifaWorldCupFragment,
                    it?.year ?: 2022,
                    it?.month ?: 11,
                    it?.day ?: 1
                ).show()
            }
        }
    }

    override fun onRefresh() {
        fetchDataByDate()
    }

    fun fetchDataByDate() {
        selectedDate()?.let {
            Log.i("_DATETAG", "fetchDataByDate: ${it.dateForApi}")
            // Nothing loads when selectedDate is null. The refresh spinner is stopped by the
            // processingState observer, not here.
            fixturesViewModel.loadMatchesByDate(1, it.dateForApi)
        }
    }

    /**
     * Builds a new adapter on every call, then shows either the no-internet view or the empty
     * view. Any Exception thrown inside is caught and ignored, so the call returns Unit either
     * way.
     */
    fun setupExpandableListView() = try {
        Log.i("fixture_response_chck", "setupExpandableListView: ")
        (activity as? MainActivity)?.let { activity ->
            binding.emptyView.visibility = View.GONE
            binding.fixturesList.apply {
                setGroupIndicator(null)
                setDivider(ContextCompat.getDrawable(activity, android.R.color.transparent))
                setChildDivider(ContextCompat.getDrawable(activity, R.color.toolbar))

                this@FifaWorldCupFragment.adapter = FixtureExpandableAdapter(
                    activity,
                    matchesViewModel.buffer,
                    matchesViewModel.statusByKey,
                    true
                ).also {
                    it.listener = this@FifaWorldCupFragment
                    setAdapter(it)
                    // Expands every group, so every fixture is visible without tapping a header.
                    for (i in 0 until it.groups.size) expandGroup(i)
                }
            }

            binding.fixturesList.visibility = View.VISIBLE
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // A network counts as connected only if it has a Wi-Fi, cellular or Ethernet
                // transport. When connected, the empty view shows only if buffer is empty. When
                // not connected, the no-internet view shows and the empty view stays hidden.
                if (capabilities != null && (
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )
                ) {
                    binding.noInternetView.visibility = View.GONE
                    binding.emptyView.visibility = if (matchesViewModel.buffer.isEmpty()) View.VISIBLE else View.GONE
                } else {
                    binding.noInternetView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                }
            } else {
                binding.noInternetView.visibility = View.VISIBLE
                binding.emptyView.visibility = View.GONE
            }
            // Makes the let block evaluate to Unit, so the try expression has type Unit.
            Unit
        }
    } catch (e: Exception) { }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.setupToolbar()

        // The initial labels and load happen before any observer is registered. The
        // processingState observer below picks up the result.
        binding.swipeRefresh.setOnRefreshListener(this)
        updateDateLabels()
        fetchDataByDate()

        if (ViewFinder.shouldRefresh) {
            // The flag is cleared before navigating, so it triggers navigation only once.
            ViewFinder.shouldRefresh = false
            navigateToLiveMatches()
        }

        with(ViewClickBinder) {
            bind(binding.backButton) { findNavController().navigateUp() }
            bind(binding.refreshButton) { fetchDataByDate() }
            matchesViewModel.processingState.observe(viewLifecycleOwner) {
                // Each emission stops the swipe spinner and rebuilds the list, whatever triggered
                // the load.
                binding.swipeRefresh.isRefreshing = false
                setupExpandableListView()
            }
            bind(binding.liveButton) { navigateToLiveMatches() }
            bind(binding.previousDayButton) {
                // Only dayOffset is changed here. selectedDate is recomputed from it, so the
                // offset and the date stay in step.
                fixturesViewModel.dayOffset = fixturesViewModel.dayOffset - 1
                fixturesViewModel.selectedDate = TimeZoneUtils.dateForDayOffset(fixturesViewModel.dayOffset)
                updateDateLabels()
                fetchDataByDate()
            }
            bind(binding.nextDayButton) {
                fixturesViewModel.dayOffset = fixturesViewModel.dayOffset + 1
                fixturesViewModel.selectedDate = TimeZoneUtils.dateForDayOffset(fixturesViewModel.dayOffset)
                updateDateLabels()
                fetchDataByDate()
            }
            binding.dateText.setOnClickListener { showDatePickerDialog() }
            bind(binding.daySpecifierText) { showDatePickerDialog() }
        }

        // Scales the live button to 1.2 and back, over 1000 per half cycle, forever. The Y
        // animator below runs in parallel.
        pulseAnimators += ObjectAnimator.ofFloat(binding.liveButton, "scaleX", 1.2f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }

        pulseAnimators += ObjectAnimator.ofFloat(binding.liveButton, "scaleY", 1.2f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.REVERSE
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animators repeat infinitely and hold the old view's button, so they are cancelled
        // and dropped with the view.
        pulseAnimators.forEach { it.cancel() }
        pulseAnimators.clear()
    }

    fun navigateToLiveMatches() {
        val navController = findNavController()
        // Navigates only while the current destination is worldCupFragment2. A second call after
        // navigation has already happened does nothing.
        if (navController.currentDestination?.id != R.id.worldCupFragment2) return
        val bundle = Bundle().apply {
            putBoolean("FromWorldCup", true)
        }
        navController.navigate(R.id.liveMatchesFragment, bundle, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collects in the fragment's lifecycleScope, not the view's, so processing continues while
        // the view is destroyed and recreated.
        lifecycleScope.launch {
            fixturesViewModel.fixturesState.collect {
                matchesViewModel.processFixtures(it)
            }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val day = dayOfMonth.toString()
        // DatePicker months are zero-based, so one is added. For example, month 2 and day 5 become
        // "03" and "05".
        val monthStr = (if (month > 11) 0 else month + 1).toString()
        val dayStr = if (day.length == 1) "0$day" else day
        val monthStrFormatted = if (monthStr.length == 1) "0$monthStr" else monthStr
        val dateString = "$year-$monthStrFormatted-$dayStr"

        // The picked date is turned back into an offset from todayDate. selectedDate is then
        // derived from that offset, the same way the day buttons do it.
        fixturesViewModel.dayOffset = TimeZoneUtils.daysBetween(formatter, fixturesViewModel.todayDate, dateString).toInt()
        fixturesViewModel.selectedDate = TimeZoneUtils.dateForDayOffset(fixturesViewModel.dayOffset)
        updateDateLabels()
        fetchDataByDate()
    }

    /**
     * Created once by initComponentContext, and returned by getContext instead of the base
     * context.
     */
    private var componentContext: ContextWrapper? = null
    private var isRtl: Boolean = false

    override fun getContext(): Context? {
        // When isRtl is false and there is no base context, the fragment reports no context.
        if (!isRtl && super.getContext() == null) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    private fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            )
            // Evaluated only once, together with the wrapper.
            isRtl = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val existingContext = componentContext
        // Throws IllegalStateException if a wrapper already exists for a different activity.
        // Re-attaching to the same activity passes.
        check(
            existingContext == null ||
                    FragmentComponentManager.findActivity(
                        existingContext
                    ) === activity
        ) {
            ("onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained.")
        }
        initComponentContext()
        injectPreferences()
    }

    /**
     * AndroidX Fragment.onAttach(Context) calls the deprecated onAttach(Activity) when hosted by
     * an activity, so both overloads can run on one attach. isInjected makes the second
     * injectPreferences call return early.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        injectPreferences()
    }

    private var isInjected: Boolean = false

    private fun injectPreferences() {
        if (isInjected) return

        isInjected = true
        // The component must be both WorldCupEntryPoint and FragmentComponentImpl, otherwise these
        // casts throw ClassCastException.
        preferences = ((generatedComponent() as WorldCupEntryPoint) as FragmentComponentImpl)
            .singletonComponent.preferencesProvider
            .get() as AdManagerState
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    @Volatile private var componentManager: FragmentComponentManager? = null
    private val lock = Any()
}
