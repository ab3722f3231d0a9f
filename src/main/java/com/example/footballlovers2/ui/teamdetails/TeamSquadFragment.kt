/*
 * Hosts the team squad screen as a Hilt-injected fragment: it wraps its context in Hilt's fragment
 * context wrapper, builds its component lazily under a lock, and runs the injector lookup once on
 * the first attach. Its view is the root of a lazily created binding. A TeamSelection view model
 * feeds it two streams: playersState, collected in the fragment's lifecycle scope from onCreate,
 * and team, observed against the view lifecycle from onViewCreated. getContext can only return the
 * wrapper after attach has supplied a base context.
 */
package com.example.footballlovers2.ui.teamdetails

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy as LazyViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.FragmentSquadBinding
import unnamed.LifecycleScope
import unnamed.ObserverWrapper
import unnamed.Preconditions2
import unnamed.SwitchLambda
import unnamed.TeamSelection
import unnamed.TeamSquadFragmentInjector
import unnamed.TeamSquadLazyValues
import unnamed.TeamSquadViewModelSource
import unnamed.ViewFinder

class TeamSquadFragment : Fragment(),
    GeneratedComponentManager<Any> {

    /**
     * The Hilt wrapper around the host context. ensureContextWrapper creates it once and
     * getContext returns it; it stays null until the first attach.
     */
    private var contextWrapper: ContextWrapper? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * published inside the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * Read from the host context when the wrapper is built. When true, getContext keeps returning
     * the wrapper after the base context is gone instead of returning null.
     */
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Makes the injector lookup run once, even though both onAttach overloads attempt it.
     */
    private var injected = false
    private val binding = lazy(TeamSquadLazyValues(this, 0))

    // Store, factory and creation-extras producers for the shared view model
    val viewModel: LazyViewModel<TeamSelection> = LazyViewModel(
        TeamSelection::class,
        TeamSquadViewModelSource(this, 0),
        TeamSquadViewModelSource(this, 2),
        TeamSquadViewModelSource(this, 1),
    )

    val adapterLazy = lazy(TeamSquadLazyValues(this, 1))

    /**
     * Returns null after detach unless the context fix is disabled. Otherwise it makes sure the
     * wrapper exists and returns it, so callers get the Hilt-wrapped context rather than the raw
     * host context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        // Hilt's fragment factory wraps the base default factory, so view models requested through
        // the default factory can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this@TeamSquadFragment, super.defaultViewModelProviderFactory)
    }

    /**
     * Double-checked locking: the outer check skips the lock once a manager exists. The inner
     * check stops two threads that both saw null from each creating a manager.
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

    /**
     * If a wrapper already exists, the activity it resolves to must be this same activity, so
     * re-attaching the fragment to a different activity fails the state check.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contentWrapper = contextWrapper
        val parentWrapper = if (contentWrapper == null) true else FragmentComponentManager.findActivity(contentWrapper) === activity
        Preconditions2.checkState(parentWrapper, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // Hilt injector lookup for this fragment
            generatedComponent() as TeamSquadFragmentInjector
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.i("check_values_again", "onCreate: team_squad")
        // Each new playersState value is passed to a handler bound to this fragment. Collection
        // starts in onCreate, so it is tied to the fragment's lifecycle rather than its view's.
        LifecycleScope.of(this).launch { viewModel.value.playersState.collect { SwitchLambda(this@TeamSquadFragment, 19)(it) } }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The lazy delegate holds the binding once it is created, so every call returns the same
        // root view.
        val constraintLayout: ConstraintLayout = getBinding().root
        return constraintLayout
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Views inflated here get Hilt's fragment context wrapper bound to this fragment instead of the bare
        // activity context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Observing with the view lifecycle owner stops updates when the view is destroyed. A
        // recreated view registers its own observer instead of stacking a second one on a stale
        // owner.
        val liveData = (viewModel.value).team
        liveData.observe(
            getViewLifecycleOwner(),
            ObserverWrapper(SwitchLambda(this, 4), 17)
        )
    }

    fun getBinding(): FragmentSquadBinding {
        return binding.value as FragmentSquadBinding
    }

    /**
     * Only the first call builds the wrapper and reads the fix flag; later calls leave both
     * unchanged.
     */
    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            disableGetContextFix = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Runs on every attach. Like the Activity overload, it ensures the wrapper exists and performs
     * the one-time injector lookup.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // Hilt injector lookup for this fragment
            generatedComponent() as TeamSquadFragmentInjector
        }
    }
}
