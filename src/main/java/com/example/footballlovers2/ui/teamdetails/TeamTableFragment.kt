/*
 * Shows the team table screen as a Hilt-injected fragment whose view is the root of a lazily
 * created binding. Both onAttach overloads build the Hilt context wrapper and run the injector
 * lookup once. generatedComponent creates its component manager lazily under a lock, and
 * getContext hands out the wrapper instead of the raw host context. Unlike the squad screen it
 * observes no view model, and onViewCreated only calls through to the base class.
 */
package com.example.footballlovers2.ui.teamdetails

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.FragmentTeamTableBinding
import unnamed.Preconditions2
import unnamed.TeamDetailsLazyValues
import unnamed.TeamTableFragmentInjector
import unnamed.ViewFinder

class TeamTableFragment : Fragment(),
    GeneratedComponentManager<Any> {

    /**
     * Set once by ensureContextWrapper on the first attach and reused after that.
     */
    private var contextWrapper: ContextWrapper? = null
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    /**
     * When true, getContext keeps returning the wrapper even after the base context becomes null.
     */
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    /**
     * Set before the lookup, so when the second onAttach overload runs during the same attach, it
     * skips the lookup.
     */
    private var injected = false
    private val binding = lazy(TeamDetailsLazyValues(this, 2))

    /**
     * Returns null when detached unless the fix is disabled; otherwise it returns the Hilt-wrapped
     * context, creating it on demand.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
        return DefaultViewModelFactories.getFragmentFactory(this@TeamTableFragment, super.defaultViewModelProviderFactory)
    }

    /**
     * Double-checked locking on componentManagerLock, together with the volatile field, means
     * concurrent first calls still create only one manager.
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
     * A second attach to a different activity fails the state check, because the existing wrapper
     * would still resolve to the old activity.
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
            generatedComponent() as TeamTableFragmentInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // The binding is created on first access and then held, so every call returns the same
        // root.
        val constraintLayout = (binding.value as FragmentTeamTableBinding).root
        return constraintLayout
    }

    /**
     * Cloning the inflater with the fragment wrapper means views inflated for this fragment see
     * the Hilt context rather than the bare activity.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Inflated views get Hilt's fragment context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            val context = super.getContext()
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this)
            disableGetContextFix = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContextWrapper()
        if (!injected) {
            injected = true
            // Hilt injector lookup for this fragment
            generatedComponent() as TeamTableFragmentInjector
        }
    }
}
