/*
 * Shows a league table from the parent LeagueDetailsFragment's shared LiveData in a RecyclerView,
 * and opens team details when a row is chosen. A null value puts the adapter in its error state.
 * The fragment also carries the Hilt component plumbing itself: the component manager is created
 * lazily under a lock, the context is wrapped for injection, and inject runs once on whichever
 * onAttach overload runs first.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.TeamDetailsActivity
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

class LeagueTableFragment : Fragment(), IndexedListener, GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var contextWrapper: ContextWrapper? = null
    /**
     * Holds the FragmentGetContextFix flag. When it is true, getContext returns the stored wrapper
     * even after super.getContext() becomes null.
     */
    private var injected = false

    // Establish the list of items and configure the adapter
    internal val adapter by lazy {
        AdapterFactory()
    }

    /**
     * Lazy inflation means onCreateView returns the same root view each time the view is
     * recreated.
     */
    internal val binding by lazy {
        LeagueTableBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("check_frg_screen", "onCreate: LeagueTableFragment")

        lifecycleScope.launchWhenCreated {
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting the listener to this routes row clicks to onIndexChanged.
        binding.tableRecycler.adapter = adapter.also { it.listener = this }
        // The cast throws if the fragment is not hosted inside a LeagueDetailsFragment.
        val parent =
            parentFragment as LeagueDetailsFragment

         // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
         // updates never reach a dead binding.
         parent.detailsViewModel.sharedData.observe(viewLifecycleOwner) {

                if(it!=null){
                    adapter.loadTableData(it!!)

                    adapter.notifyDataSetChanged()
                }else{
                    adapter.loadTableError()
                    adapter.notifyDataSetChanged()
                }

            }


    }

    /**
     * Logs the screen only when state is true and the host is LeagueDetailActivity. With any other
     * host, as? skips the call.
     */
    override fun setMenuVisibility(state: Boolean) {
        super.setMenuVisibility(state)
        if (state) {
            (activity as? LeagueDetailActivity)?.logScreenView("league_table")


        }
    }

    /**
     * Double-checked locking: the outer check avoids the lock once the manager exists, and the
     * inner check stops two threads from each creating one.
     */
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

    /**
     * The wrapper is created once, and later calls keep the first one.
     */
    private fun initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }



    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Cloning the inflater into the wrapped context gives inflated views the injection-aware
     * context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(bundle)
        return baseLayoutInflater
            .cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this))
    }

    override fun getContext(): Context? {
        return if (super.getContext() == null && !injected) {
            null
        } else {
            initContextWrapper()
            contextWrapper
        }
    }

    /**
     * Fails fast if the fragment is reattached to a different activity than the one its wrapper
     * was built for.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = contextWrapper
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()

        if (!attachInjected) {
            attachInjected = true
            (generatedComponent() as LeagueTableComponent).inject(this)
        }
    }

    /**
     * Property initializers run at construction, so lock is set before generatedComponent can
     * first run, even though it is declared below.
     */
    private val lock = Any()
    private var attachInjected = false

    /**
     * Both onAttach overloads share attachInjected, so inject runs only once when both are invoked
     * during one attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()

        if (!attachInjected) {
            attachInjected = true
            (generatedComponent() as LeagueTableComponent).inject(this)
        }
    }

    /**
     * Negative positions and a null activity do nothing. A null item throws at item!!. The country
     * extra is always the fixed "-".
     */
    override fun onIndexChanged(pos: Int, item: TeamItem2) {
        Log.i("log_itm_chck", "teamClick: pos:-> $pos\n Item: $item")
        if (pos >= 0) {

            activity?.let {
                Intent(it, TeamDetailsActivity::class.java).also { intent ->
                    intent.putExtra("teamId", item!!.teamId)
                    intent.putExtra("teamName", item.teamName)
                    intent.putExtra("teamLogo", item.teamLogo)
                    intent.putExtra("teamCountryName", "-")
                    startActivity(intent)
                }
            }
        }
    }


}
