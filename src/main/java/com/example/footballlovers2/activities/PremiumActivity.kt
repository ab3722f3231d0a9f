/*
 * Hosts the premium purchase flow: it inflates the nav_premium graph, picks its start destination
 * and a paywall_mode argument from the requested paywall variant, and sets the graph on the
 * NavHostFragment. While alive it keeps ViewFinder.isPurchaseFlow true and installs
 * BillingHelper.billingCallback, which opens MainActivity once a purchase is handled; onDestroy
 * clears both. onResume and onPremiumAchieved close the screen once premium is in place.
 */
package com.example.footballlovers2.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import com.soccer.football.livescores.news.R
import com.soccer.football.livescores.news.databinding.ActivityPremiumBinding
import unnamed.AppConfig
import unnamed.BillingHelper
import unnamed.FlagConverter
import unnamed.ViewFinder

class PremiumActivity : Hilt_PremiumActivity() {

    /** Its stability marker (0), which CaseDispatchFunction reads before building this screen's binding. */
    companion object {
        const val stableMarker = 0
    }

    /**
     * The Lazy itself is a public JVM field and binding delegates to it, so both refer to one
     * inflated instance.
     */
    @JvmField val bindingLazy = lazy { ActivityPremiumBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // Returning CONSUMED stops the insets at the root, so no child view receives system bar
        // padding and the paywall draws under the bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, _ ->
            WindowInsetsCompat.CONSUMED
        }

        // Set before the layout and fragments are created and reset in onDestroy, so it stays true
        // for this activity's whole life.
        ViewFinder.isPurchaseFlow = true
        setContentView(binding.root)

        // setContentView must run first for this lookup to succeed; the cast throws if
        // fragmentContainerView3 is missing or is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragmentContainerView3) as NavHostFragment

        val navController = navHostFragment.navController

        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.nav_premium)
        val navGraph = graph


        val intent = intent

        // An explicit extra wins even when its value is 0; only an absent extra falls back to
        // AppConfig.defaultPaywallVariant.
        val intentPaywallVariant =
            if (intent.hasExtra("extra_paywall_variant"))
                intent.getIntExtra(
                    "extra_paywall_variant",
                    0
                )
            else
                AppConfig.defaultPaywallVariant

        val isMatchAllowed = AppConfig.isMatchAllowed

        // Variants 1 and 2 open the subscription paywall, 4 and 5 the FIFA paywall
        when (FlagConverter.toPaywallVariant(intentPaywallVariant)) {
            // Each destination has a TRIAL and a DISCOUNT case; for example variant 2 starts at
            // subscriptionPaywallFragment with paywall_mode set to DISCOUNT.
            1 -> {
                navGraph.setStartDestination(R.id.subscriptionPaywallFragment)
                // Arguments given to setGraph become the start destination's arguments, which is
                // where the fragment finds paywall_mode.
                navController.setGraph(graph, Bundle().apply {
                    putString("paywall_mode", "TRIAL")
                })
            }

            4 -> {
                navGraph.setStartDestination(R.id.fifaSubscriptionPaywallFragment)
                navController.setGraph(graph, bundleOf("paywall_mode" to "TRIAL"))
            }

            5 -> {
                navGraph.setStartDestination(R.id.fifaSubscriptionPaywallFragment)
                navController.setGraph(graph, bundleOf("paywall_mode" to "DISCOUNT"))
            }

            2 -> {
                navGraph.setStartDestination(R.id.subscriptionPaywallFragment)
                navController.setGraph(graph, bundleOf("paywall_mode" to "DISCOUNT"))
            }

            else -> {
                // Any other value, such as 0 or 3, starts at premiumFragment with no arguments.
                navGraph.setStartDestination(R.id.premiumFragment)
                navController.setGraph(graph, null)
            }
        }

        // The callback is a single shared slot, so installing it here replaces whatever was there;
        // onDestroy sets it back to null.
        BillingHelper.billingCallback = { isHandled ->
            if (isHandled && lifecycle.currentState != Lifecycle.State.DESTROYED) {
                val i = MainActivity.newIntent(this@PremiumActivity).apply {
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops
                    // the screens above it, this one included, instead of creating a second
                    // MainActivity.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                startActivity(i)
            }
        }
    }

    override fun onDestroy() {
        BillingHelper.billingCallback = null
        ViewFinder.isPurchaseFlow = false
        super.onDestroy()
    }

    /** Told by BillingHelper, on the main thread, once premium is achieved: the screen closes. */
    fun onPremiumAchieved() {
        // The isFinishing guard makes repeated calls harmless.
        if (!isFinishing) finish()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a subscription that became active while this screen was
        // hidden closes it on return.
        if (BillingHelper.isSubscribed) {
            if (!this.isFinishing)
                finish()
        }
    }
}
