/*
 * Shows leagues from the parent FollowingFragment's view model in an expandable list and lets the
 * user follow, unfollow or open a league. Hilt setup is done by hand: getContext, both onAttach
 * overloads and onGetLayoutInflater all go through one lazily made component context and one
 * FragmentComponentManager. setupExpandableList fills the adapter from the view model's scores map
 * once emptyState turns true. onTeamClicked edits that map, launches a database task and sends a
 * follow or delete request, while onLeagueClicked opens a detail activity. Several methods cast
 * parentFragment to FollowingFragment, so this fragment must be hosted inside one.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.SeeAllEnums
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.example.footballlovers2.ui.following.FollowingFragment
import com.example.footballlovers2.ui.following.SeeAllLeaguesActivity
import com.soccer.football.livescores.news.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import kotlin.math.min

class LeagueFollowingFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Wraps the base context through Hilt's FragmentComponentManager. It stays null until
     * initializeComponentContext first runs and is never reset after that.
     */
    private var componentContext: ContextWrapper? = null

    /**
     * Volatile so the double-checked locking in generatedComponent never sees a partly published
     * holder.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    var marked = false
    /**
     * Assigned in onCreateView. onDestroyView checks isInitialized because the view may be torn
     * down without onCreateView ever having run.
     */
    private lateinit var backPressedCallback: FragmentBackCallback
    var pending = false
    var handled = false
    /**
     * Read from ViewFinder.isContextFixDisabled when the wrapper is made. When it is true,
     * getContext keeps returning the wrapper even after the base context is gone.
     */
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Lets only the first onAttach overload that runs request the component and cast it. Both
     * overloads run on one attach, because Fragment.onAttach(Context) calls onAttach(Activity).
     */
    private var injected = false
    /**
     * Inflated on first access with the Hilt-wrapped inflater from onGetLayoutInflater, then
     * reused by every later access.
     */
    private val binding: LeagueFollowingBinding by lazy { LeagueFollowingBinding.inflate(layoutInflater) }
    /**
     * Adapter for the expandable list; setupExpandableList fills it and gives it a reference back
     * to this fragment.
     */
    private val leagueAdapter by lazy { LeagueRepository() }

    /**
     * Returns null once the host context is gone, unless the context fix is disabled. Otherwise it
     * returns the Hilt wrapper and creates it on the first call.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Lets Hilt supply view models, using the fragment's own default factory for anything Hilt
     * does not provide.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // Creates the fragment component once, guarded by double-checked locking
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // Safe to assert non-null here, because the block above assigns the field before any
        // thread leaves it.
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = componentContext
        // Fails if the fragment is reattached to a different activity than the one the wrapper was
        // made for, because the wrapper is never replaced.
        Checks.checkState(
            context == null || FragmentComponentManager.findActivity(context) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component must implement this fragment's injector
            generatedComponent() as LeagueFollowingFragmentInjector
        }
    }

    /**
     * Repeats the setup without the reattach check; by the time super returns, the Activity
     * overload has normally already set injected.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as LeagueFollowingFragmentInjector
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater onto a Hilt context wrapper, so views inflated with it can reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun initializeComponentContext() {
        // Made once; the fix flag is read at the same moment and is not refreshed afterwards.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Empties and unfocuses the search box, then disables and unregisters the back callback; the
     * isInitialized check keeps this from throwing when onCreateView never ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.following4homeSearchEt.text.clear()
        binding.following4homeSearchEt.clearFocus()
        if (::backPressedCallback.isInitialized) {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException unless the parent is a FollowingFragment. The parent then
        // keeps a reference to this fragment in leagueFragment.
        val parent = parentFragment as FollowingFragment
        Log.i("LEAGUE_TAG", "onViewCreated: called")
        parent.leagueFragment = this
        // Observed with this fragment's view lifecycle, so updates stop when this view is
        // destroyed.
        parent.followingViewModel.emptyState.observe(viewLifecycleOwner) { loaded ->
            // The lists are shown once they are loaded.
            if (loaded == true) {
                setupExpandableList()
            }
        }

        if (BillingHelper.isPremium) {
            binding.following4homeSearchBar.isVisible = false
        }

        binding.noDataHere.setOnClickListener(DebouncedClickListener(700L, LeagueFragmentActions(this, 2)))
        // Done or Enter clears the text and drops focus instead of passing the key on. event is
        // null for IME actions, which is why its key code is read with a safe call.
        binding.following4homeSearchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                binding.following4homeSearchEt.text.clear()
                binding.following4homeSearchEt.clearFocus()
                true // Consume the event
            } else {
                false // Handle other key events
            }
        }

        binding.following4homeSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {

            }
        })
    }

    /**
     * Does nothing unless the host is MainActivity. Otherwise it hides the group indicator, uses a
     * transparent divider between groups and the toolbar colour between children, then loads the
     * view model's scores.
     */
    fun setupExpandableList() {
        val currentActivity = activity
        if (currentActivity !is MainActivity) return
        val vm = (parentFragment as FollowingFragment).followingViewModel
        binding.expandableListView.setGroupIndicator(null)
        binding.expandableListView.setDivider(ContextCompat.getDrawable(currentActivity, android.R.color.transparent))
        binding.expandableListView.setChildDivider(ContextCompat.getDrawable(currentActivity, R.color.toolbar))
        // Data is submitted before setAdapter, so the groups exist when the list binds. For
        // example, with 5 groups, groups 0 to 2 expand; with 2 groups, both expand.
        leagueAdapter.submitData(vm.scores)
        leagueAdapter.followingFragment = this
        binding.expandableListView.setAdapter(leagueAdapter)
        // Only the first few groups start expanded
        val limit = min(3, leagueAdapter.groups.size)
        for (i in 0 until limit) {
            binding.expandableListView.expandGroup(i)
        }
    }

    fun hideSearchBar() {
        binding.following4homeSearchBar.visibility = View.GONE
    }

    /**
     * Writes the filter into the parent's view model and clears the parent's shouldReload flag
     * before starting the activity; no activity starts if the fragment is detached.
     */
    fun openSeeAll(param: SeeAllEnums) {
        val parent = parentFragment as FollowingFragment
        val viewModel = parent.followingViewModel
        viewModel.selectedFilter = param
        parent.shouldReload = false
        activity?.let {
            startActivity(Intent(it, SeeAllLeaguesActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("LEAGUE_TAG", "onCreate: called")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The callback gets action code 1. Registering it with viewLifecycleOwner removes it when
        // the view is destroyed, in addition to the explicit remove in onDestroyView.
        backPressedCallback = FragmentBackCallback(this, 1)
        activity?.onBackPressedDispatcher?.let { dispatcher ->
            dispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        }
        return binding.root
    }

    /**
     * state picks one of two branches. Follow adds the league to the view model's "Following"
     * list, launches a save, logs an event and sends a follow-up request. Unfollow removes the
     * league, launches a database task with code 3, logs an event and sends a delete request.
     */
    fun onTeamClicked(team: LeagueRequestState, state: FollowingState, view: View) {
        val leagueId = team.id
        val homeFragment = parentFragment as FollowingFragment
        when (state) {
            FollowingState.FOLLOW -> {
                Log.i("TAG___1", "onTeamClicked: SET FAV")
                // The contains check keeps a league from being added twice when follow is tapped
                // again. If there is no "Following" entry, nothing is added.
                val scores =
                    homeFragment.followingViewModel.scores["Following"] as MutableList<LeagueRequestState>?
                if (scores != null && !scores.contains(team)) {
                    (homeFragment.followingViewModel.scores["Following"] as MutableList<LeagueRequestState>?)
                        ?.add(team)
                }
                val alarmLeagueId = team.id
                Log.i("TAG___1", "setAlarmForLeague: $alarmLeagueId")
                val alarmFragment = parentFragment as FollowingFragment
                (alarmFragment.activity as? MainActivity)?.let { mainActivity ->
                    val dao = DatabaseApp.getInstance(mainActivity).getDao()
                    // The save is launched only while emptyState is true. Otherwise the user sees
                    // an error toast, yet the follow-up request below is still sent.
                    if (alarmFragment.followingViewModel.emptyState.value == true) {
                        CoroutineLauncher.launchTask(
                            AppScope.global, IoDispatcher.instance,
                            SaveLeagueBlock(mainActivity, alarmLeagueId, dao), 2
                        )
                    } else {
                        Toast.makeText(mainActivity, "An error occurred, please try again.", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                (homeFragment.activity as? MainActivity)?.logEvent("following_league_added")

                val sharedPf = homeFragment.requireContext().getSharedPreferences(
                    "FOOTBALL_V3", Context.MODE_PRIVATE
                )
                val followingVM = homeFragment.followingViewModel
                val pushId = ViewFinder.notificationToken
                // On the first follow a random UUID is generated and stored under userUUID_, so
                // later requests reuse the same id; an empty stored string also gets replaced.
                var userId = sharedPf.getString("userUUID_", null)
                if (userId.isNullOrEmpty()) {
                    userId = UUID.randomUUID().toString()
                    sharedPf.edit().putString("userUUID_", userId).apply()
                }
                followingVM.sendFollowUp(
                    FollowUpRequest(listOf(leagueId), emptyList(), emptyList(), pushId, "ONE_SIGNAL_DELETED", userId)
                )
                // The noti flag is saved before the dialog shows, so the dialog appears at most
                // once while the preferences are kept, even if it is dismissed.
                if (!sharedPf.getBoolean("noti", false)) {
                    val editor = sharedPf.edit()
                    editor.putBoolean("noti", true)
                    editor.apply()
                    TimeZoneUtils.createNotificationDialog(
                        homeFragment.requireContext()
                    ).show()
                }
            }

            FollowingState.UNFOLLOW -> {
                Log.i("TAG___1", "onTeamClicked: REMOVE FAV")
                // remove drops the first entry equal to the team; a missing list or a missing
                // entry leaves everything unchanged.
                val scores =
                    homeFragment.followingViewModel.scores["Following"] as MutableList<LeagueRequestState>?
                scores?.remove(team)
                (activity as? MainActivity)?.let { mainActivity ->
                    val dao = DatabaseApp.getInstance(mainActivity).getDao()
                    // Unlike follow, this step does not depend on emptyState and runs in a scope
                    // created from IoDispatcher.instance instead of AppScope.global.
                    CoroutineLauncher.launchTask(
                        CoroutineScopeFactory.create(IoDispatcher.instance), null, SaveLeagueBlock(
                            dao, leagueId, mainActivity
                        ), 3
                    )
                }
                (homeFragment.activity as? MainActivity)?.logEvent("following_league_unfollow")
                homeFragment.followingViewModel.sendDelete(
                    DeleteRequest(listOf(leagueId), emptyList(), emptyList())
                )
            }
        }
    }

    /**
     * Returns at once for any leagueType other than 3. currentSeason may be null and is put into
     * the intent unchanged.
     */
    fun onLeagueClicked(
        leagueId: Int,
        leagueLogo: String,
        countryName: Int,
        name: String,
        leagueType: Int,
        currentSeason: Int?
    ) {
        if (leagueType != 3) return

        activity?.let { activity ->
            if (activity is MainActivity) {
                binding.following4homeSearchEt.text.clear()
                binding.following4homeSearchEt.clearFocus()
                // Id 28 opens FifaWorldCupDetailActivity with the international string under
                // countryName. Any other id opens LeagueDetailActivity with the Int countryName
                // under leagueCountryName.
                val intent = if (leagueId == 28) {
                    Intent(activity, FifaWorldCupDetailActivity::class.java).apply {
                        putExtra("leagueId", leagueId)
                        putExtra("leagueName", name)
                        putExtra("leagueLogo", leagueLogo)
                        putExtra("countryName", getString(R.string.international))
                        putExtra("seasonId", currentSeason)
                    }
                } else {
                    Intent(activity, LeagueDetailActivity::class.java).apply {
                        putExtra("leagueId", leagueId)
                        putExtra("leagueName", name)
                        putExtra("leagueLogo", leagueLogo)
                        putExtra("leagueCountryName", countryName)
                        putExtra("seasonId", currentSeason)
                    }
                }
                startActivity(intent)
            }
        }
    }
}
