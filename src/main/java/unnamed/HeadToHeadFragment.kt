/*
 * Shows head-to-head results between two teams as weighted bar charts, one for all meetings and
 * one for the last five, plus two premium promotion cards that are hidden for premium users. The
 * Hilt members (componentContext, componentManager, both onAttach overloads and
 * onGetLayoutInflater) supply a component-aware context and request injection once, on the first
 * attach. onCreateView checks every required child view and sets binding; onCreate then collects
 * the activity-scoped FixtureViewModel's headToHead flow and either fills both charts through
 * bindStats or shows the placeholder through showResults. When setMenuVisibility(true) arrives,
 * the premium cards are rechecked and the bar animations replay.
 */
package unnamed

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.PremiumActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.soccer.football.livescores.news.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import net.cachapa.expandablelayout.ExpandableLayout
import kotlin.math.max

/**
 * Head-to-head screen with overall and last-five bar charts and two premium cards, acting as a
 * GeneratedComponentManager for its generated component.
 */
class HeadToHeadFragment : Fragment(), GeneratedComponentManager<Any> {
    /**
     * Context returned by getContext. initializeComponentContext creates it once and it is then
     * kept, which is why onAttach only accepts a later attach to the same activity.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Read from the base context when componentContext is created; when true, getContext returns
     * the wrapper even while the fragment has no base context.
     */
    var disableGetContextFix: Boolean = false

    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentManagerLock = Any()
    /**
     * Shared by both onAttach overloads so that the injector is resolved only on the first attach.
     */
    var isInitialized: Boolean = false
    lateinit var binding: FragmentHeadToHeadBinding

    /**
     * Returns null while the fragment has no base context, unless the fix is disabled; otherwise
     * it makes sure the wrapper exists and returns it instead of the plain base context.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Hilt's fragment factory wraps the platform default, so view models requested through this
     * fragment can be created by Hilt, with the default as the fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            // Checked again under the lock so racing callers create only one
            // FragmentComponentManager.
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A second attach is allowed only when the existing wrapper was built on this same
        // activity.
        Checks.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!isInitialized) {
            isInitialized = true
            // Resolves the injector for this fragment
            generatedComponent() as HeadToHeadFragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!isInitialized) {
            isInitialized = true
            // Resolves the injector for this fragment
            generatedComponent() as HeadToHeadFragmentInjector
        }
    }

    /**
     * Called from both onAttach overloads and from getContext. Only the first call builds the
     * wrapper around super.getContext(), and the disable flag is read at the same moment.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = ViewFinder.isContextFixDisabled(super.getContext())
        }
    }

    /**
     * Clones the inflater over a component-aware wrapper so that views inflated for this fragment
     * see the Hilt context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector runs only while the fragment is at least STARTED. It is cancelled on stop
        // and restarts on the next start. STARTED comes after onCreateView, so binding has been
        // set by the time records arrive.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The activity is the owner, so this fragment reads the same FixtureViewModel
                // instance that the host activity holds.
                ViewModelProvider(requireActivity())[FixtureViewModel::class.java].headToHead.collect { record ->
                    val (overall, lastFive) = record ?: return@collect
                    // Null records are skipped, so the progress bar stays visible until a non-null
                    // record arrives; any non-null record hides it.
                    binding.h2hProgress.visibility = View.GONE
                    // When there are no meetings at all, the placeholder is shown and neither
                    // chart is filled. A non-zero overall record with an all-zero last five still
                    // goes through bindStats, which then draws three equal bars.
                    if (overall.homeWins + overall.draws + overall.visitorWins == 0) {
                        showResults()
                        return@collect
                    }
                    bindStats(overall, binding.tvHomeWins, binding.tvDraw, binding.tvVisitorWins, binding.viewHome, binding.viewDraw, binding.viewVisitor)
                    bindStats(lastFive, binding.tvHomeWinsLast5, binding.tvDrawLast5, binding.tvVisitorWinsLast5, binding.viewHomeLast5, binding.viewDrawLast5, binding.viewVisitorLast5)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.fragment_head_to_head, null, false)
        // Each required child is looked up in turn; the first missing one ends the lookup with an error
        var id = R.id.admob_native_container
        // Each successful lookup continues to the next one. Any return@lookup skips the success
        // return and falls to the error report below, with id still holding the missing view's ID.
        run lookup@{
            if ((ViewFinder.findChildViewById(id, view) as FrameLayout?) == null) return@lookup
            id = R.id.admob_parent_container
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) == null) return@lookup
            id = R.id.arrow_last5
            val arrowLast5 = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
            id = R.id.arrow_overall
            val arrowOverall = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@lookup
            id = R.id.btn_last5_parent
            val btnLast5Parent = ViewFinder.findChildViewById(id, view) ?: return@lookup
            id = R.id.btn_overall_parent
            val btnOverallParent = ViewFinder.findChildViewById(id, view) ?: return@lookup
            id = R.id.card_fifa_premium
            val cardFifaPremiumView = ViewFinder.findChildViewById(id, view) ?: return@lookup
            val cardFifaPremium = FifaPremiumCardBinding.bind(cardFifaPremiumView)
            id = R.id.chart
            val chart = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.chart_bars
            val chartBars = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.chart_labels
            if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) == null) return@lookup
            id = R.id.chart_last5
            val chartLast5 = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.chart_last5_bars
            val chartLast5Bars = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.chart_last5_labels
            if ((ViewFinder.findChildViewById(id, view) as LinearLayout?) == null) return@lookup
            id = R.id.h2h_content
            if ((ViewFinder.findChildViewById(id, view) as ConstraintLayout?) == null) return@lookup
            id = R.id.h2h_progress
            val h2hProgress = ViewFinder.findChildViewById(id, view) as ProgressBar? ?: return@lookup
            id = R.id.h2h_scroll
            if ((ViewFinder.findChildViewById(id, view) as NestedScrollView?) == null) return@lookup
            id = R.id.head2head_placeholder
            val head2headPlaceholder = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.last5_expandable_view
            val last5ExpandableView = ViewFinder.findChildViewById(id, view) as ExpandableLayout? ?: return@lookup
            id = R.id.last5_parent
            val last5Parent = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.loading_ad
            if ((ViewFinder.findChildViewById(id, view) as ShimmerFrameLayout?) == null) return@lookup
            id = R.id.overall_expandable_view
            val overallExpandableView = ViewFinder.findChildViewById(id, view) as ExpandableLayout? ?: return@lookup
            id = R.id.overall_parent
            val overallParent = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@lookup
            id = R.id.premium_card
            val premiumCardView = ViewFinder.findChildViewById(id, view) ?: return@lookup

            // The premium card's children are searched inside premiumCardView rather than the
            // root, and innerId tracks which one was being looked up.
            var innerId = R.id.action_details
            val premiumCard = run premium@{
                val actionDetails = ViewFinder.findChildViewById(innerId, premiumCardView) as Button?
                    ?: return@premium null
                innerId = R.id.bg
                if ((ViewFinder.findChildViewById(innerId, premiumCardView) as ConstraintLayout?) == null) return@premium null
                innerId = R.id.end_image
                if ((ViewFinder.findChildViewById(innerId, premiumCardView) as ImageView?) == null) return@premium null
                innerId = R.id.tv1
                if ((ViewFinder.findChildViewById(innerId, premiumCardView) as TextView?) == null) return@premium null
                innerId = R.id.tv2
                if ((ViewFinder.findChildViewById(innerId, premiumCardView) as TextView?) == null) return@premium null
                PremiumBannerBinding.bind(premiumCardView)
            }
            // A missing premium child is reported under its own ID and ends onCreateView at once,
            // without reaching the outer error report.
            if (premiumCard == null) {
                ErrorHelper.reportMissing(
                    "Missing required view with ID: " + premiumCardView.resources.getResourceName(innerId)
                )
                return null
            }

            id = R.id.textView12
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@lookup
            id = R.id.textView12last5
            if ((ViewFinder.findChildViewById(id, view) as TextView?) == null) return@lookup
            id = R.id.tv_draw
            val tvDraw = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.tv_draw_last5
            val tvDrawLast5 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.tv_home_wins
            val tvHomeWins = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.tv_home_wins_last5
            val tvHomeWinsLast5 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.tv_visitor_wins
            val tvVisitorWins = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.tv_visitor_wins_last5
            val tvVisitorWinsLast5 = ViewFinder.findChildViewById(id, view) as TextView? ?: return@lookup
            id = R.id.view2
            val view2 = ViewFinder.findChildViewById(id, view) ?: return@lookup
            id = R.id.view2last5
            val view2last5 = ViewFinder.findChildViewById(id, view) ?: return@lookup
            id = R.id.view_draw
            val viewDraw = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.view_draw_last5
            val viewDrawLast5 = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.view_home
            val viewHome = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.view_home_last5
            val viewHomeLast5 = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.view_visitor
            val viewVisitor = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup
            id = R.id.view_visitor_last5
            val viewVisitorLast5 = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@lookup

            // Reached only when every lookup has found its view. The root is cast to
            // ConstraintLayout and bound into binding, which the rest of the class relies on.
            val root = view as ConstraintLayout
            binding = FragmentHeadToHeadBinding.bind(root)
            return root
        }
        // Reports the first missing ID and returns no view.
        ErrorHelper.reportMissing("Missing required view with ID: " + view.resources.getResourceName(id))
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the premium cards for premium users as soon as the view exists, before any
        // head-to-head data arrives.
        hideAdSection()
        binding.run {
            // A TextView whose ellipsize mode is marquee scrolls only while selected, so the six
            // counters are selected up front.
            tvHomeWins.isSelected = true
            tvHomeWinsLast5.isSelected = true
            tvDraw.isSelected = true
            tvDrawLast5.isSelected = true
            tvVisitorWins.isSelected = true
            tvVisitorWinsLast5.isSelected = true

            // rotationBy is relative: each expand turns the arrow by -180 degrees and each
            // collapse by +180. The arrow's angle therefore matches the open state only as long as
            // every toggle goes through this handler.
            btnOverallParent.onClick {
                if(!overallExpandableView.isExpanded()){
                    overallExpandableView.expand()
                    arrowOverall.animate().rotationBy(-180f)
                }else{
                    overallExpandableView.collapse()
                    arrowOverall.animate().rotationBy(180f)
                }
            }
            btnLast5Parent.onClick {
                if(!last5ExpandableView.isExpanded()){
                    last5ExpandableView.expand()
                    arrowLast5.animate().rotationBy(-180f)
                }else{
                    last5ExpandableView.collapse()
                    arrowLast5.animate().rotationBy(180f)
                }
            }
            (premiumCard.root as ConstraintLayout).onClick {
                // Both the card itself and its action button open PremiumActivity. Nothing happens
                // when the fragment has no activity.
                activity?.run {
                    startActivity(
                        Intent(
                            this,
                            PremiumActivity::class.java
                        )
                    )
                }
            }
            (premiumCard.actionDetails as Button).onClick {
                activity?.run {
                    startActivity(
                        Intent(
                            this,
                            PremiumActivity::class.java
                        )
                    )
                }
            }
        }
    }


    companion object {
        @JvmStatic
        fun HeadToHeadFragment.showResults() {
            // Used when there are no meetings. It shows the placeholder and hides both chart
            // sections and both premium cards. showPremiumCard later checks this placeholder so
            // that no banner is loaded.
            binding.head2headPlaceholder.visibility = View.VISIBLE
            binding.overallParent.visibility = View.GONE
            binding.last5Parent.visibility = View.GONE
            val card = binding.cardFifaPremium
            val premiumCardRoot: View = binding.premiumCard.root as ConstraintLayout
            (card.root as ConstraintLayout).visibility = View.GONE
            premiumCardRoot.visibility = View.GONE
        }

        @JvmStatic
        fun HeadToHeadFragment.bindStats(
            stats: HeadToHeadStats,
            homeWins: TextView,
            draw: TextView,
            visitorWins: TextView,
            viewHome: LinearLayout,
            viewDraw: LinearLayout,
            viewVisitor: LinearLayout
        ) {
            // The text shows the real counts, while the bar weights below use clamped counts.
            homeWins.text = getString(R.string.wins_home_template, stats.homeWins)
            draw.text = getString(R.string.draws_template, stats.draws)
            visitorWins.text = getString(R.string.wins_visitor_template, stats.visitorWins)

            // each value counts as at least 1 so every bar stays visible
            val homeFloat = max(stats.homeWins, 1).toFloat()
            val drawFloat = max(stats.draws, 1).toFloat()
            val visitorFloat = max(stats.visitorWins, 1).toFloat()

            // Example: 3 home wins, 0 draws and 1 visitor win become 3, 1 and 1. The total of 5
            // gives 60, 20 and 20, so the draw bar takes a fifth of the row despite there being no
            // draws. The three percentages always add up to 100.
            val total = (homeFloat + drawFloat + visitorFloat)
            val homePct = (homeFloat / total) * 100f
            val drawPct = (drawFloat / total) * 100f
            val visitorPct = (visitorFloat / total) * 100f

            // Labels and bars get the same weights, so each label lines up over its bar.
            homeWins.setWeight(homePct)
            draw.setWeight(drawPct)
            visitorWins.setWeight(visitorPct)

            viewHome.setWeight(homePct)
            viewDraw.setWeight(drawPct)
            viewVisitor.setWeight(visitorPct)
        }

        @JvmStatic
        fun View.setWeight(weight: Float) {
            // The view must sit directly inside a LinearLayout for this cast. A width of 0 plus a
            // weight makes the parent split its width in proportion to the weights, and -2 is
            // WRAP_CONTENT for the height.
            val params = layoutParams as LinearLayout.LayoutParams
            params.width = 0
            params.height = -2
            params.weight = weight
            layoutParams = params
        }
    }


    fun fadeInLayout(layout: LinearLayout) {
        // Fades the layout from transparent to opaque over 600 ms, while the left_to_center_1000
        // animation resource runs on it at the same time.
        ObjectAnimator.ofFloat(layout, View.ALPHA, 0f, 1f).apply {
            duration = 600
            start()
        }
        layout.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.left_to_center_1000
            )
        )
    }

    fun hideAdSection() {
        // Refreshes the premium cache from the host activity before isPremium is read. Nothing
        // happens when the fragment has no activity.
        activity?.run {
            BillingHelper.initPremiumCache(this)
            if (BillingHelper.isPremium) {
                val card = binding.cardFifaPremium
                val premiumCardRoot: View = binding.premiumCard.root as ConstraintLayout
                (card.root as ConstraintLayout).visibility = View.GONE
                premiumCardRoot.visibility = View.GONE
            }
        }
    }

    fun showPremiumCard() {
        activity?.run {
            // Skips the banner once showResults has made the placeholder visible, so the cards
            // stay hidden for an empty head-to-head. loadBanner gets both card roots and an empty
            // callback.
            if (binding.head2headPlaceholder.visibility != View.VISIBLE) {
                UiHelpers.loadBanner(
                    this,
                    binding.cardFifaPremium,
                    binding.premiumCard.root as ConstraintLayout
                ) {
                }
            }
        }
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only the switch to visible does any work. It logs a screen event when hosted by
        // FixtureDetailsActivity, rechecks premium status before the banner load, and replays the
        // fade-in on both bar rows.
        if (menuVisible) {
            (activity as? FixtureDetailsActivity)?.logEvent("match_details_h2h")
            hideAdSection()
            showPremiumCard()

            binding.run {
                fadeInLayout(chartBars)
                fadeInLayout(chartLast5Bars)
            }
        }
    }
}
