/*
 * Hosts the news section: a ViewPager2 filled by NewsViewPagerAdapter, with tab labels for general
 * news at position 0 and transfers for every other position. It connects itself to Hilt by hand.
 * onAttach builds the wrapped context and casts the generated component to NewsFragmentInjector
 * once. onCreate asks AdStateHelper to show an interstitial when the host is MainActivity, before
 * any view exists. The binding and pager adapter are lazy and held by the fragment, while the
 * pager gets its adapter and mediator again in each onViewCreated.
 */
package com.example.footballlovers2.ui.news

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.example.footballlovers2.activities.MainActivity
import com.soccer.football.livescores.news.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import unnamed.AdStateHelper
import unnamed.Checks
import unnamed.FragmentNewsBinding
import unnamed.NewsFragmentInjector
import unnamed.NewsViewModel
import unnamed.NewsViewPagerAdapter
import com.google.android.material.tabs.TabLayoutMediator as TabPagerMediator
import unnamed.ViewFinder

class NewsFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Built once by initializeComponentContext and returned by getContext in place of the
     * framework's context.
     */
    var componentContext: ContextWrapper? = null

    @Volatile
    var componentManager: FragmentComponentManager? = null

    /**
     * When true, getContext still returns the wrapper after super.getContext() has become null.
     */
    var contextFixDisabled = false

    /**
     * Monitor for the double-checked creation of componentManager.
     */
    val componentManagerLock = Any()

    /**
     * Both onAttach overloads perform the injection cast, and this flag limits it to the first one
     * that runs.
     */
    var injected = false

    val bindingLazy = lazy {
        FragmentNewsBinding.inflate(layoutInflater)
    }
    val binding get() = bindingLazy.value

    /**
     * Built lazily from childFragmentManager and the fragment's own lifecycle, and reused when the
     * view is recreated.
     */
    val pagerAdapterLazy = lazy { NewsViewPagerAdapter(childFragmentManager, lifecycle) }

    val viewModel: NewsViewModel by viewModels()

    // Returns null before attach unless the context fix is disabled, like the framework does.
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextFixDisabled) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps the framework default factory with Hilt's, so the viewModels() delegate below is
     * created through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    // Lazily creates the component manager with double-checked locking.
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        // The !! holds because the field is only ever assigned a non-null manager above.
        return componentManager!!.generatedComponent()
    }

    /**
     * The framework calls this overload from onAttach(Context) for an activity host, so it
     * normally runs first and sets injected.
     */
    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // Once a wrapper exists, it must belong to the activity now passed in; reattaching to a
        // different activity fails this check.
        Checks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Injection here is only this cast, which throws ClassCastException if the component
            // does not implement NewsFragmentInjector.
            generatedComponent() as NewsFragmentInjector
        }
    }

    /**
     * The interstitial request is made in onCreate, so it happens once per fragment instance and
     * not each time the view is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Log.d("news_fragment", "showInterstitialAd: called")
        activity?.let {
            if (it is MainActivity) {
                // The completion lambda is empty, so nothing in this fragment waits for the ad to
                // finish.
                AdStateHelper.showInterstitial(
                    it,
                    getString(R.string.admob_interstitial),
                    true,
                    fromScreen = "news_fragment"
                ) { }
            }
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Returns the root of the lazy binding, so a recreated view reuses the views inflated the
        // first time.
        return binding.root
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Layouts inflated through this clone, including the lazy binding, get the fragment's
        // component context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.let {
            // The same lazy adapter instance is attached to the pager each time the view is
            // created.
            it.vpMain.adapter = pagerAdapterLazy.value
            // With state saving off, a recreated view does not restore the page that was last
            // shown.
            it.vpMain.isSaveEnabled = false
            // Swiping is disabled, so pages change only through tab selection.
            it.vpMain.isUserInputEnabled = false
            // Ties the tabs of the btnBack view to vpMain; position 0 is titled general_news_label
            // and every other position transfers_news_label.
            TabPagerMediator(it.btnBack, it.vpMain) { tab, position ->
                tab.text = getString(
                    if (position == 0) R.string.general_news_label else R.string.transfers_news_label
                )
            }.attach()
        }

    }

    /**
     * Wraps whatever host context exists on the first call and keeps that wrapper afterwards,
     * which is why onAttach(Activity) checks that the activity matches.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextFixDisabled = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Runs after super, which for an activity host has already run the deprecated overload, so the
     * cast is normally skipped here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as NewsFragmentInjector
        }
    }

}
