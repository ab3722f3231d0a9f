/*
 * Shows the lineup tab of a fixture's details, with the same hand-wired Hilt setup as the info
 * tab. That setup is a context wrapper built once, a component created under a lock, and the
 * injector cast on first attach. It reads a shared FixtureDetailsViewModel and holds a
 * LineUpViewModel delegate, two LineupAdapter instances and lists for players, bench and requested
 * teams. On view creation it handles ad visibility, sets debounced pro banner clicks, starts a
 * block through a lifecycle scope and observes fixture updates.
 */
package com.example.footballlovers2.ui.fixturedetails

import com.example.footballlovers2.models.fixturesResponseNew.SubstitutePlayers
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
import androidx.lifecycle.ViewModelLazy as ViewModelDelegate
import androidx.lifecycle.ViewModelProvider
import com.example.footballlovers2.activities.FixtureDetailsActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.ActivityLambda
import unnamed.DebouncedClickListener
import unnamed.FixtureDetailsViewModel
import unnamed.FragmentCoroutineBlock
import unnamed.FragmentLineUpBinding
import unnamed.IndexedLambda
import unnamed.Lazies
import unnamed.LifecycleScopes
import unnamed.launchWhenReady
import unnamed.scopeOf
import unnamed.LineUpFragmentInjector
import unnamed.LineUpFragmentLambda
import unnamed.LineUpViewModel
import unnamed.LineUpViewModelProducer
import unnamed.LineupAdapter
import unnamed.ObserverAdapter
import unnamed.BillingHelper
import unnamed.UiHelpers
import unnamed.loadBanner
import unnamed.ViewFinder

class LineUpFragment : Fragment(),
    GeneratedComponentManager<Any> {

    var injectedContext: ContextWrapper? = null
    /**
     * Volatile so the outer null check in generatedComponent is safe to do without the lock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    var isLoaded = false
    /**
     * When true, getContext keeps returning the wrapper after the base context is gone.
     */
    var contextReady = false
    val componentLock = Any()
    /**
     * Keeps the injector lookup to one call across both onAttach overloads.
     */
    var injected = false

    override fun getContext(): Context? {
        if (super.getContext() == null && !contextReady) return null
        initContext()
        return injectedContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!injected) {
            injected = true
            // The component has to provide the injector of this fragment.
            generatedComponent() as LineUpFragmentInjector
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // The existing wrapper must resolve to the same activity instance being attached now;
        // otherwise the state check fails.
        val ctx = injectedContext; UiHelpers.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        if (!injected) {
            injected = true
            generatedComponent() as LineUpFragmentInjector
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    val bindingHolder = Lazies.create(LineUpFragmentLambda(this, 0))
    val binding: FragmentLineUpBinding get() = bindingHolder.value as FragmentLineUpBinding



    /**
     * Producers are passed as store, factory and extras, so index 0 gives the store, 2 the factory
     * and 1 the extras.
     */
    val viewModelLazy = ViewModelDelegate(
        FixtureDetailsViewModel::class,
        LineUpViewModelProducer(this, 0),
        LineUpViewModelProducer(this, 2),
        LineUpViewModelProducer(this, 1)
    )
    val viewModel: FixtureDetailsViewModel get() = viewModelLazy.value as FixtureDetailsViewModel

    /**
     * Uses producers 3, 5 and 4 in the same store, factory, extras order, and is read through
     * lineUpViewModelLazy.value.
     */
    val lineUpViewModelLazy = ViewModelDelegate(
        LineUpViewModel::class,
        LineUpViewModelProducer(this, 3),
        LineUpViewModelProducer(this, 5),
        LineUpViewModelProducer(this, 4)
    )
    val homeSlotsHolder = LineupAdapter()
    val awaySlotsHolder = LineupAdapter()
    val lineupBindingLazy = Lazies.create(LineUpFragmentLambda(this, 1))
    val otherBindingLazy = Lazies.create(LineUpFragmentLambda(this, 2))

    val homePlayers = ArrayList<Any>()
    val awayPlayers = ArrayList<Any>()
    val benchPlayers = ArrayList<SubstitutePlayers>()
    val requestedTeams = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("lineupfragment", "onCreateView: called")
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated here get Hilt's fragment context wrapper bound to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Premium users return before any banner work. With no activity, hideAdsIfPremium has already
     * hidden the ads and the adHolder check still runs. For non-premium users the banner reloads
     * only while adHolder is VISIBLE.
     */
    override fun onResume() {
        super.onResume()
        hideAdsIfPremium()
        activity?.let {
            BillingHelper.initPremiumCache(it)
            if (BillingHelper.isPremium) {
                return
            }
        }
        if (binding.adHolder.visibility == View.VISIBLE) {
            showBannerAd()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("lineupfragment", "onViewCreated: called")
        hideAdsIfPremium()
        showBannerAd()

        // Both pro banner targets use a DebouncedClickListener with an interval of 700 around
        // their own handler.
        binding.proBanner.root.setOnClickListener(DebouncedClickListener(700L, LineUpFragmentLambda(this, 3)))
        binding.proBanner.btnPro.setOnClickListener(DebouncedClickListener(700L, LineUpFragmentLambda(this, 4)))

        // Started through LifecycleScopes.scopeOf(this), while the observer below is tied to
        // viewLifecycleOwner instead.
        LifecycleScopes.scopeOf(this).launchWhenReady(FragmentCoroutineBlock(this, null, 8))

        viewModel.fixtureUpdates.observe(viewLifecycleOwner, ObserverAdapter(IndexedLambda(this, 17), 12))
    }


    fun showBannerAd() {
        activity?.let {
            UiHelpers.loadBanner(
                it,
                binding.adLayout,
                binding.proBanner.root as ConstraintLayout,
                ActivityLambda(it, 2)
            )
        }
    }

    /**
     * Logs the event and screen view before the ad handling, and only when the host is a
     * FixtureDetailsActivity.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        if (menuVisible) {
            val activity = activity
            if (activity != null && activity is FixtureDetailsActivity) {
                activity.logEvent("match_details_lineup")
                activity.logScreenView("fixture_lineup_fragment")
            }
            hideAdsIfPremium()
            showBannerAd()
        }
    }

    // Without an activity the premium state can't be checked, so the ads are hidden as well.
    fun hideAdsIfPremium() {
        // Trace of the cases: with an activity and no premium it returns and the ads stay as they
        // were. A premium user, or a missing activity, reaches hideAdLayouts.
        activity?.let {
            BillingHelper.initPremiumCache(it)
            if (!BillingHelper.isPremium) {
                return
            }
        }
        hideAdLayouts()
    }

    /**
     * Only hides the views. Nothing in this class sets them back to VISIBLE.
     */
    fun hideAdLayouts() {
        binding.adLayout.root.visibility = View.GONE
        binding.proBanner.root.visibility = View.GONE
    }

    /**
     * Reads the base context through super, since the overridden getContext depends on this method
     * having run.
     */
    fun initContext() {
        if (injectedContext == null) {
            injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }
}
