/*
 * Shows fixtures in an expandable list inside a parent AlarmFragment and opens a match screen when
 * an item is clicked. Hilt injection is wired by hand: a lazily built FragmentComponentManager
 * supplies the component, and a wrapped context is handed out through getContext and the layout
 * inflater. onCreate collects the fixtures flow of the shared HomeViewModel into
 * HomeIssueViewModel, and onViewCreated loads alarms through the parent's view model and observes
 * the results. setupExpandableListView builds the adapter from HomeIssueViewModel's buffer and
 * status map, then picks an empty-state text from the network state.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.database.appdb.DatabaseApp
import com.example.footballlovers2.ui.alarm.AlarmFragment
import com.soccer.football.livescores.news.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

class FixtureFragment : Fragment(), FixtureClickListener, GeneratedComponentManager<Any> {

    /**
     * Volatile, paired with the double-checked lock in generatedComponent, so a manager built on
     * one thread is visible to others and only one is ever created.
     */
    @Volatile
    var _componentManager: FragmentComponentManager? = null
    var databaseApp: DatabaseApp? = null
    /**
     * Set on the first onAttach so the component is pulled only once, even when both onAttach
     * overloads run.
     */
    var injected = false
    val viewModel: HomeViewModel by activityViewModels()
    var fixtureFragmentHelper: String = ""
    /**
     * Every access casts the lazily built _binding, so the same binding object is reused for the
     * fragment instance's whole life.
     */
    val binding get() = _binding as FragmentFixtureBinding
    val componentLock = Any()
    val fixtureViewModel: HomeIssueViewModel by activityViewModels()
    private val _binding: Any? by lazy(DispatchingFunction0(this, 1))
    var expandableListViewAdapter: FixtureExpandableAdapter? = null
    /**
     * When true, getContext returns the wrapper even while super.getContext() is still null.
     */
    var contextInjected = false
    var componentContext: ContextWrapper? = null


    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The parentFragment cast requires this fragment to be hosted by an AlarmFragment, or a
        // ClassCastException is thrown; the ad is requested only when items is non-empty.
        if (menuVisible) {
            Log.i("menu_visible_checker", "setMenuVisibility:  in fixture")
            val parentFragment = parentFragment as AlarmFragment
            parentFragment.showNativeAd(fixtureViewModel.items.isNotEmpty())
        }
    }

    /**
     * Sets up the ExpandableListView and its adapter.
     */
    fun setupExpandableListView() {
        try {
            Log.i("fixture_response_chck", "setupExpandableListView: ")
            activity?.let { act ->
                if (act is MainActivity) {
                    binding.tvNoNetwork.visibility = View.GONE

                    val expandableListView: ExpandableListView = binding.expandableListView
                    expandableListView.setGroupIndicator(null)
                    expandableListView.setDivider(ReceiverRegistry.getDrawable(act, android.R.color.transparent))
                    expandableListView.setChildDivider(ReceiverRegistry.getDrawable(act, R.color.toolbar))

                    val adapter = FixtureExpandableAdapter(
                        act,
                        fixtureViewModel.buffer,
                        fixtureViewModel.statusByKey,
                        true,
                    )
                    expandableListViewAdapter = adapter
                    // Registering this fragment as listener routes adapter clicks to
                    // onFixtureClick.
                    adapter.listener = this
                    expandableListView.setAdapter(adapter)

                    // Expands every group so all fixtures show without tapping headers; the count
                    // comes from the adapter just assigned above.
                    for (i in 0 until expandableListViewAdapter!!.groups.size) {
                        expandableListView.expandGroup(i)
                    }
                    binding.expandableListView.visibility = View.VISIBLE


                    val connectivityManager =
                        act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val activeNetwork = connectivityManager.activeNetwork
                    // With an active network using Wi-Fi, cellular or Ethernet, tvNoSavedItems is
                    // hidden and tvNoNetwork shows only for an empty buffer, e.g. a buffer of 0
                    // items gives VISIBLE; the return skips the fallback below, which runs for no
                    // network, no capabilities or another transport.
                    if (activeNetwork != null) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities != null &&
                            (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                        ) {
                            binding.tvNoSavedItems.visibility = View.GONE
                            binding.tvNoNetwork.visibility =
                                if (fixtureViewModel.buffer.isEmpty()) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            return
                        }
                    }

                    // No network connectivity
                    binding.tvNoSavedItems.visibility = View.VISIBLE
                    binding.tvNoNetwork.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun getContext(): Context? {
        // Before attach this yields null unless contextInjected is set; otherwise the wrapper is
        // created on demand and returned.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        ensureComponentContext()
        return componentContext
    }

    /**
     * The same position is used both to look up the match and to build the intent.
     */
    override fun onFixtureClick(position: Int) {
        activity?.let {
            if (it is MainActivity) {
                it.logEvent("world_cup_fixture_click")
                startActivity(
                    FixtureIntents.matchIntent(
                        it,
                        position,
                        viewModel.findMatch(position),
                        0
                    )
                )
            }
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        // The unlocked check skips synchronization once the manager exists; the second check stops
        // two threads that both saw null from each creating one.
        if (_componentManager == null) {
            synchronized(componentLock) {
                if (_componentManager == null) {
                    _componentManager = FragmentComponentManager(this)
                }
            }
        }
        return _componentManager!!.generatedComponent()
    }

    override fun onAttach(context: Activity) {
        super.onAttach(context)
        val wrapper: ContextWrapper? = componentContext
        // Fails when an earlier attach built the wrapper for a different activity than the one now
        // attaching.
        Preconditions2.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == context,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        ensureComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FixtureInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as FixtureInjector
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection is bound to lifecycleScope, so it stops when the fragment is destroyed; each
        // emitted state is passed to processFixtures.
        CoroutineLauncher.launch(
            lifecycleScope,
            null,
            { viewModel.fixturesState.collect { fixtureViewModel.processFixtures(it) } },
            3
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflater and container are not used; the view is the root of the lazily built binding.
        return binding.rootLayout
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the Hilt wrapper, so views inflated through it see the
        // fragment's component context.
        val cloneInContext = inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
        return cloneInContext
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The database instance is fetched only once per fragment instance and only under a
        // MainActivity.
        if (databaseApp == null && activity != null && activity is MainActivity) {
            databaseApp = DatabaseApp.version19Holder.getInstance(activity as MainActivity)
        }

        val fragment = parentFragment as AlarmFragment
        // Runs on IoDispatcher in the parent view model's scope, so loading is not tied to this
        // fragment's view.
        CoroutineLauncher.launch(
            fragment.viewModel.viewModelScope,
            IoDispatcher.dispatcher,
            { fragment.viewModel.loadAllAlarms() },
            2
        )

        (parentFragment as AlarmFragment).viewModel.alarmsLoaded.observe(
            viewLifecycleOwner,
            ObserverAdapter(
                AlarmUpdateTask(
                    0,
                    this,
                    parentFragment as AlarmFragment
                ), 0
            )
        )
        // Observing with viewLifecycleOwner removes both observers when the view is destroyed, so
        // a recreated view does not stack duplicates.
        fixtureViewModel.processingState
            .observe(viewLifecycleOwner, ObserverAdapter(TaggedLambda(this, 3), 0))


    }

    fun ensureComponentContext() {
        // The wrapper is built only once; contextInjected is read from
        // ViewFinder.isContextFixDisabled at the same time.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(),
                this
            )
            contextInjected = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Selection callbacks from the listener interface are ignored here.
     */
    override fun onMatchSelected(
        eventType: Int,
        eventId: Int,
        eventName: String,
        entityId: String
    ) {
    }

}
