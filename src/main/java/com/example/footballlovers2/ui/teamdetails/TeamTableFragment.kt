package com.example.footballlovers2.ui.teamdetails

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import unnamed.ComponentManager
import unnamed.ContextWrapper2
import unnamed.FragmentTeamTableBinding
import unnamed.GeneratedComponentManager
import unnamed.GetContextFix
import unnamed.HiltViewModelFactories
import unnamed.Preconditions2
import unnamed.TeamDetailsLazyValues
import unnamed.TeamTableFragmentInjector
import unnamed.ViewModelProviderFactory

/**
 * Hilt fragment that builds its component lazily and wraps its context; inflates the team table
 * binding.
 */
class TeamTableFragment : Fragment(),
    GeneratedComponentManager {

    private var contextWrapper: ContextWrapper2? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager created on another
     * thread.
     */
    @Volatile
    private var componentManager: ComponentManager? = null
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    private var injected = false
    private val binding = lazy(TeamDetailsLazyValues(this, 2))

    override fun getContext(): Context? {
        // Null before attach unless GetContextFix reported the fix disabled.
        if (super.getContext() == null && !disableGetContextFix) return null
        ensureContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProviderFactory
        get() {
        return HiltViewModelFactories.getFragmentFactory(this@TeamTableFragment, super.defaultViewModelProviderFactory)
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Double-checked locking keeps it to one ComponentManager under concurrent calls.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contentWrapper = contextWrapper
        // A later attach must come from the same activity as the existing wrapper, otherwise the
        // state check throws.
        val parentWrapper = if (contentWrapper == null) true else ComponentManager.findActivity(contentWrapper) === activity
        Preconditions2.checkState(parentWrapper, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureContextWrapper()
        // Both onAttach overloads may run; the flag keeps injection to one pass.
        if (!injected) {
            injected = true
            // Hilt injector lookup for this fragment
            generatedComponent() as TeamTableFragmentInjector
        }
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val constraintLayout = (binding.value as FragmentTeamTableBinding).rootView
        return constraintLayout
    }

    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // Inflated views get a ContextWrapper2 bound to this fragment.
        return inflater.cloneInContext(ContextWrapper2(inflater, this))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    fun ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper and the flag are set together, once.
            val context = super.getContext()
            contextWrapper = ContextWrapper2(context, this)
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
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
