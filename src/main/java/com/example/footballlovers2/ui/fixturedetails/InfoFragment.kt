/*
 * Shows the info tab of a fixture's details from a FixtureDetailsViewModel, wiring Hilt injection
 * by hand through a FragmentComponentManager. On attach, initContext builds the wrapped context
 * once, and the first attach casts the generated component to the fragment's injector. When the
 * view is created, it launches a coroutine with the context if infoContent is still null, observes
 * fixture updates, and sets click handlers on the titles, toggles, links and pro banner. Ads are
 * hidden for premium users and the banner is reloaded on view creation, on resume and whenever the
 * fragment becomes menu-visible. updatePredictions shows or hides the prediction views from the
 * fixture state.
 */
package com.example.footballlovers2.ui.fixturedetails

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
import unnamed.ClickUtils
import unnamed.ContextCoroutineBlock
import unnamed.CoroutineBuilders
import unnamed.CoroutineScopes
import unnamed.DispatcherHolder
import unnamed.FixtureDetailsViewModel
import unnamed.FragmentCoroutineBlock
import unnamed.FragmentInfoBinding
import unnamed.InfoBindingLambda
import unnamed.InfoContent
import unnamed.InfoFragmentInjector
import unnamed.InfoFragmentLambda
import unnamed.InfoObserverLambda
import unnamed.InfoViewModelProducer
import unnamed.Lazies
import unnamed.ObserverAdapter
import unnamed.PredictionCoroutineBlock
import unnamed.BillingHelper
import unnamed.UiHelpers
import unnamed.loadBanner
import unnamed.ViewFinder

class InfoFragment : Fragment(),
    GeneratedComponentManager<Any> {

    /**
     * Built once by initContext and returned by getContext from then on. Once set it is never
     * cleared, so a later attach reuses the same wrapper.
     */
    var injectedContext: ContextWrapper? = null
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * assigned inside the lock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    var infoContent: InfoContent? = null
    var isLoaded = false
    /**
     * Taken from ViewFinder.isContextFixDisabled when the wrapper is built. When true, getContext
     * keeps returning the wrapper even after the base context has gone null.
     */
    var contextReady = false
    val componentLock = Any()
    /**
     * Both onAttach overloads can run for one attach, and this flag keeps the injector lookup to
     * the first of them.
     */
    var injected = false

    /**
     * Returns null only when there is no base context and contextReady is false. Otherwise it
     * returns the Hilt wrapper, never the raw base context.
     */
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
            generatedComponent() as InfoFragmentInjector
        }
    }

    /**
     * Double-checked locking: two threads that both see null serialize on componentLock, and the
     * second finds the manager already set, so only one FragmentComponentManager is created.
     */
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
        // On a repeat attach, the wrapper built earlier must belong to the very same activity
        // instance. A different activity fails the check with the given message.
        val ctx = injectedContext; UiHelpers.checkState(
            ctx == null || FragmentComponentManager.findActivity(ctx) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
        if (!injected) {
            injected = true
            generatedComponent() as InfoFragmentInjector
        }
    }

    /**
     * The default factory is handed to DefaultViewModelFactories.getFragmentFactory, and the
     * factory it returns is the one used.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    var selectedIndex = -1

    /**
     * bindingHolder is created once per fragment instance, and every binding access casts its
     * value to FragmentInfoBinding.
     */
    val bindingHolder = Lazies.create(InfoFragmentLambda(this, 1))
    val binding: FragmentInfoBinding get() = bindingHolder.value as FragmentInfoBinding

    /**
     * ViewModelLazy takes its producers in the order store, factory, extras. Here that means index
     * 0 supplies the store, 2 the factory and 1 the creation extras. The ViewModel is resolved on
     * the first read of viewModel and cached after that.
     */
    val viewModelLazy = ViewModelDelegate(
        FixtureDetailsViewModel::class,
        InfoViewModelProducer(this, 0),
        InfoViewModelProducer(this, 2),
        InfoViewModelProducer(this, 1)
    )
    val viewModel: FixtureDetailsViewModel get() = viewModelLazy.value as FixtureDetailsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this fragment get Hilt's fragment context wrapper bound to this
        // fragment instead of the plain inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Runs the overlay coroutine first, then hides ads for premium users, then asks for the
     * banner.
     */
    override fun onResume() {
        super.onResume()
        drawOverlay()
        hideAdsIfPremium()
        showBannerAd()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The coroutine is only launched while no infoContent is held and a context exists. The
        // cast holds because getContext returns the ContextWrapper from initContext.
        if (infoContent == null) {
            context?.let { ctx ->
                CoroutineBuilders.launch(
                    CoroutineScopes.create(DispatcherHolder.dispatcher),
                    null,
                    ContextCoroutineBlock(this, ctx as ContextWrapper, null, 9),
                    3
                )
            }
        }

        // Registered on viewLifecycleOwner, so updates stop arriving once the view is destroyed
        // and a recreated view gets a fresh observer.
        viewModel.fixtureUpdates.observe(viewLifecycleOwner, ObserverAdapter(InfoObserverLambda(this, 1), 10))
        hideAdsIfPremium()

        binding.run {

            firstTitle.isSelected = true
            secondTitle.isSelected = true
            thirdTitle.isSelected = true
            fourthTitle.isSelected = true


            ClickUtils.setSafeClickListener(firstTitle, InfoFragmentLambda(this@InfoFragment, 2))
            ClickUtils.setSafeClickListener(secondTitle, InfoFragmentLambda(this@InfoFragment, 3))
            ClickUtils.setSafeClickListener(actionButton, InfoFragmentLambda(this@InfoFragment, 4))
            ClickUtils.setSafeClickListener(sectionToggleOne, InfoBindingLambda(this, 0))
            ClickUtils.setSafeClickListener(sectionToggleTwo, InfoBindingLambda(this, 1))
            ClickUtils.setSafeClickListener(sectionToggleThree, InfoBindingLambda(this, 2))
            ClickUtils.setSafeClickListener(linkButtonOne, InfoFragmentLambda(this@InfoFragment, 5))
            ClickUtils.setSafeClickListener(linkButtonTwo, InfoFragmentLambda(this@InfoFragment, 6))

            ClickUtils.setSafeClickListener(proBanner.root, InfoFragmentLambda(this@InfoFragment, 7))
            ClickUtils.setSafeClickListener(proBanner.btnPro, InfoFragmentLambda(this@InfoFragment, 0))

        }

        showBannerAd()
    }

    /**
     * Does nothing while detached from an activity. Casting proBanner.root to ConstraintLayout
     * throws if the layout's root is a different type.
     */
    fun showBannerAd() {
        activity?.let {
            UiHelpers.loadBanner(it, binding.adLayout, binding.proBanner.root as ConstraintLayout, ActivityLambda(it, 1))
        }
    }



    /**
     * Only the visible case does work. The two log calls are made only when the host is a
     * FixtureDetailsActivity.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        if (menuVisible) {
            hideAdsIfPremium()
            showBannerAd()

            val activity = activity
            if (activity != null && activity is FixtureDetailsActivity) {
                activity.logScreenView("fixture_info_fragment")
                activity.logEvent("match_details_info")

            }
        }
    }

    /**
     * Returns without changes if the fixture or its predictions list is null. Only entries whose
     * type_id is 237 are handled, and an entry is skipped when the fixture has no state string.
     */
    fun updatePredictions() {
        val fixture = viewModel.fixtureInfo ?: return
        val predictionsList = fixture.predictions ?: return
        for (i in predictionsList.indices) {
            Log.i("log_chck_value_of_pre", "Pridections up: ${predictionsList[i]}")
            if (predictionsList[i].type_id == 237) {
                val stateValue = viewModel.fixtureInfo?.state?.state ?: continue
                Log.i(
                    "check_curr_state_match",
                    "State: $stateValue"
                )
                // Predictions are only shown for matches that are not finished, postponed or cancelled.
                if (!stateValue.contains("FT", false) &&
                    !stateValue.contains("POSTPONED", false) &&
                    !stateValue.contains("CANCELED", false)
                ) {
                    binding.cvPredictionValOne.visibility = View.VISIBLE

                    Log.i(
                        "log_chck_value_of_pre",
                        "Pridections: ${predictionsList[i]}"
                    )
                    // Each matching entry launches its own coroutine with its index i and the
                    // whole list. Two entries with type_id 237 would therefore start two
                    // coroutines.
                    CoroutineBuilders.launch(
                        CoroutineScopes.create(DispatcherHolder.dispatcher),
                        null,
                        PredictionCoroutineBlock(i, null, this, predictionsList),
                        3
                    )
                } else {
                    binding.predictionLabel.visibility = View.GONE
                    binding.predictionLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each call creates a scope on DispatcherHolder.dispatcher and launches a new block in it, so
     * every resume starts another launch.
     */
    fun drawOverlay() {
        Log.i("check_draw_lay", "drawOverLay: ")
        CoroutineBuilders.launch(
            CoroutineScopes.create(DispatcherHolder.dispatcher),
            null,
            FragmentCoroutineBlock(this, null, 4),
            3
        )
    }

    /**
     * The premium cache is initialised before isPremium is read. For non-premium users, or with no
     * activity, visibility is left as it was, so this method never shows the ad views again.
     */
    fun hideAdsIfPremium() {
        activity?.let {
            BillingHelper.initPremiumCache(it)
            if (BillingHelper.isPremium) {
                binding.adLayout.root.visibility = View.GONE
                binding.proBanner.root.visibility = View.GONE
            }
        }
    }

    /**
     * super.getContext is used here because the overridden getContext calls back into this method.
     */
    fun initContext() {
        if (injectedContext == null) {
            injectedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }
}
