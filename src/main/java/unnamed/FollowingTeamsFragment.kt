/*
 * Fragment that shows followed teams in an expandable list, backed entirely by the parent
 * FollowingFragment's followingViewModel. Hilt is wired by hand: a lazily built
 * FragmentComponentManager, a wrapped context and a wrapped layout inflater. The adapter is built
 * when loadingState turns false. Follow and unfollow actions update the in-memory "Following"
 * list, run a database coroutine, log an event and send a follow-up or delete request. The parent
 * must be a FollowingFragment, because several methods cast to it without a check.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.models.notificationApiRequest.DeleteRequest
import com.example.footballlovers2.models.notificationApiRequest.FollowUpRequest
import com.example.footballlovers2.ui.following.FollowingFragment
import com.soccer.football.livescores.news.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowingTeamsFragment : Fragment(), GeneratedComponentManager<Any> {

    /**
     * getBinding casts this value to FragmentFollowingTeamsBinding. The lazy lives as long as the
     * fragment, not the view, so a recreated view reuses the same root.
     */
    private val bindingLazy = lazy(FollowingTeamsViewFactory(this, 0))
    var adapter: FixturesExpandableAdapter? = null
    var isVisibleToUser = false
    private var isReady = false
    private var backPressedCallback: FragmentBackPressedCallback? = null
    private var isBackPressEnabled = false
    /**
     * Created once by initComponentContext and never reset, so later calls return the same
     * wrapper.
     */
    private var componentContext: ContextWrapper? = null
    private var isContextInjected = false
    private val componentLock: Any = Any()
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var injectionDone = false

    /**
     * Returns null only when there is no host context and isContextInjected is false. Otherwise it
     * returns the component wrapper, creating it on first use, instead of the raw host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !isContextInjected) {
            return null
        }
        initComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking on a volatile field, so only one FragmentComponentManager is ever
     * created for this fragment.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The non-null assertion holds because the field is assigned only inside the block above
        // and is never cleared.
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val ctx = componentContext
        // Rejects a second attach to a different activity, because the wrapper built for the first
        // activity would otherwise be kept.
        Checks.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initComponentContext()
        // injectionDone is shared by both onAttach overloads, so the component check runs once
        // whichever overload is called.
        if (!injectionDone) {
            injectionDone = true
            // Nothing to inject; the cast only checks the component type.
            generatedComponent() as FragmentInjector
        }
    }

    fun initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Feeds getContext, letting it return the wrapper even when super.getContext() is
            // null.
            isContextInjected = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered with the view lifecycle owner and also disabled and removed in onDestroyView.
        val callback = FragmentBackPressedCallback(this, 2)
        backPressedCallback = callback
        val dispatcher = requireActivity().onBackPressedDispatcher
        val owner = getViewLifecycleOwner()
        dispatcher.addCallback(owner, callback)
        return getBinding().root
    }

    /**
     * Does nothing unless the host is a MainActivity. Each call builds a fresh adapter from the
     * view model's titles and fixtures.
     */
    fun setupExpandableList() {
        val act = getActivity()
        act?.let { safeAct ->
            if (safeAct is MainActivity) {
                val parent = getParentFragment()
                val vm = (parent as FollowingFragment).followingViewModel
                val list = getBinding().followingTeamsExpandableList
                list.setGroupIndicator(null)
                list.setDivider(ContextCompat.getDrawable(safeAct, android.R.color.transparent))
                list.setChildDivider(ContextCompat.getDrawable(safeAct, R.color.toolbar))
                val newAdapter = FixturesExpandableAdapter(safeAct, vm.filterTitles, vm.fixturesByDate, 0)
                adapter = newAdapter
                newAdapter.lastBinding = this
                list.setAdapter(newAdapter)
                // Throws if the adapter has no groups list. Otherwise every group is expanded,
                // e.g. 3 groups expand indices 0, 1 and 2.
                val count = adapter?.groups?.size!!
                for (i in 0..<count) {
                    list.expandGroup(i)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parent = getParentFragment()
        val parentFragment = parent as FollowingFragment
        // Lets the parent call back into this page.
        parentFragment.pageCallback = this
        // Observes with this fragment's view lifecycle owner.
        parentFragment.followingViewModel.loadingState.observe(getViewLifecycleOwner()) { loading ->
            // The list is shown once the following lists are loaded.
            if (loading == false) {
                setupExpandableList()
                hideProgress()
            }
        }
        getBinding().refreshButton.setOnClickListener(
            DebouncedClickListener(
                700L,
                FollowingTeamsViewFactory(this, 1)
            )
        )
        getBinding().followingTeamsEt.setOnEditorActionListener(SearchActionListener(this, 1))
        getBinding().followingTeamsEt.addTextChangedListener(FollowingTextWatcher(this, 1))
        // Premium users get the progress bar hidden at once, without waiting for loadingState.
        val premium = BillingHelper.isPremium
        if (premium) {
            hideProgress()
        }
    }

    /**
     * Logs a screen view and an event each time menu visibility is turned on, provided the host is
     * a MainActivity.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            val act = getActivity()
            if (act != null) {
                if (act is MainActivity) {
                    act.logScreenView("following_fragment")
                    act.logEvent("following_fragment")
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding outlives the view, so the search text and focus are reset here so they do
        // not show up in the next view.
        getBinding().followingTeamsEt.getText().clear()
        getBinding().followingTeamsEt.clearFocus()
        backPressedCallback?.let { callback ->
            callback.isEnabled = false
            callback.remove()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultInflater = super.onGetLayoutInflater(savedInstanceState)
        // Inflated views get the Hilt context wrapper instead of the plain inflater context.
        val wrapped = defaultInflater.cloneInContext(FragmentComponentManager.createContextWrapper(defaultInflater, this))
        return wrapped
    }

    fun getBinding(): FragmentFollowingTeamsBinding {
        return bindingLazy.value as FragmentFollowingTeamsBinding
    }

    /**
     * Ordinal 0 follows the team and ordinal 1 unfollows it; any other ordinal throws. Both paths
     * log an event and send a server request keyed by the team id.
     */
    fun updateFollowState(item: AlarmItem, newState: FollowAction, view: View) {
        val id = item.id
        val parent = getParentFragment()
        val parentFragment = parent as FollowingFragment
        val idx = newState.ordinal
        if (idx == 0) {
            val list = parentFragment.followingViewModel.fixturesByDate.get("Following")
            // Skips adding if the item is already present, so a repeated follow does not duplicate
            // it.
            if (list != null && !list.contains(item)) {
                val following = parentFragment.followingViewModel.fixturesByDate.get("Following")
                following?.add(item)
            }
            val activity = this.activity
            activity?.let { safeAct ->
                if (safeAct is MainActivity) {
                    val dao = DatabaseApp.getInstance(safeAct).getDao()
                    // The coroutine runs only when emptyState is exactly true; false or null shows
                    // the toast instead.
                    if (parentFragment.followingViewModel.emptyState.value != true) {
                        val toastText = "An error occurred, please try again"
                        Toast.makeText(safeAct, toastText, Toast.LENGTH_SHORT).show()
                    } else {
                        DispatcherHolder.main.launch { FollowUpdateCoroutine(parentFragment, item, safeAct, dao, view)(this) }
                    }
                }
            }
            val parentActivity = parentFragment.getActivity()
            if (parentActivity is MainActivity) {
                parentActivity.logEvent("following_team_added")
            }
            val ctx = parentFragment.requireContext()
            val prefs = ctx.getSharedPreferences("FOOTBALL_V3", 0)
            val empty = emptyList<Int>()
            val teams = listOf(id)
            val players = emptyList<Int>()
            val tag = ViewFinder.notificationToken
            val storedId = prefs.getString("userUUID_", null)
            // A missing or empty stored id is replaced by a new random UUID, which is saved so
            // later requests reuse it.
            val finalId = if (storedId == null || storedId.isEmpty()) {
                val newId = UUID.randomUUID().toString()
                prefs.edit().putString("userUUID_", newId).apply()
                newId
            } else {
                storedId
            }
            // Only the teams list carries an id; the other two lists are sent empty.
            val request = FollowUpRequest(empty, teams, players, tag, "ONE_SIGNAL_DELETED", finalId)
            parentFragment.followingViewModel.sendFollowUp(request)
            // The "noti" flag makes the notification dialog appear only on the first follow for
            // these preferences.
            val shown = prefs.getBoolean("noti", false)
            if (!shown) {
                val edit = prefs.edit()
                edit.putBoolean("noti", true)
                edit.apply()
                val ctx2 = parentFragment.requireContext()
                TimeZoneUtils.createNotificationDialog(ctx2).show()
            }
        } else if (idx == 1) {
            val dropList = parentFragment.followingViewModel.fixturesByDate.get("Following")
            if (dropList != null) {
                dropList.remove(item)
            }
            val activity = this.activity
            activity?.let { safeAct ->
                if (safeAct is MainActivity) {
                    val dao = DatabaseApp.getInstance(safeAct).getDao()
                    // Runs on the IO dispatcher in a new scope that is not tied to the fragment's
                    // lifecycle.
                    CoroutineScope(Dispatchers.IO).launch { FollowUpdateCoroutine(dao, item, safeAct, view, 1)(this) }
                }
            }
            val parentActivity = parentFragment.getActivity()
            if (parentActivity is MainActivity) {
                parentActivity.logEvent("following_team_unfollow")
            }
            val empty2 = emptyList<Int>()
            val teams2 = listOf(id)
            val players2 = emptyList<Int>()
            val deleteRequest = DeleteRequest(empty2, teams2, players2)
            parentFragment.followingViewModel.sendDelete(deleteRequest)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Same setup as the Activity overload, but without the check against attaching to a different
     * activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentContext()
        if (!injectionDone) {
            injectionDone = true
            // Nothing to inject; the cast only checks the component type.
            generatedComponent() as FragmentInjector
        }
    }

    fun hideProgress() {
        // GONE, so the bar also takes no layout space.
        getBinding().progressBar.setVisibility(View.GONE)
    }
}
