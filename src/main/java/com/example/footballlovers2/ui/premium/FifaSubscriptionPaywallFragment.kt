/*
 * Shows a subscription paywall whose pricing line, offer badge, button label and legal text depend
 * on a "paywall_mode" argument naming a PaywallMode constant. onViewCreated binds the background,
 * title and pricing and wires the close and call-to-action clicks, and onResume re-runs the same
 * background, title and pricing binding each time the fragment resumes. All binders reach the
 * views through the non-null binding getter, so they may only run between onCreateView and
 * onDestroyView. The call-to-action picks a product id and offer id by mode and launches a
 * purchase without the offer id when the offer check fails.
 */
package com.example.footballlovers2.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.soccer.football.livescores.news.R
import com.soccer.football.livescores.news.databinding.FragmentFifaSubscriptionPaywallBinding

import dagger.hilt.android.AndroidEntryPoint

import unnamed.PaywallMode

@AndroidEntryPoint
class FifaSubscriptionPaywallFragment : Hilt_FifaSubscriptionPaywallFragment() {

    /**
     * Holds the inflated layout only while the view exists and is null before onCreateView and
     * after onDestroyView.
     */
    private var _binding: FragmentFifaSubscriptionPaywallBinding? = null


    override fun onResume() {
        super.onResume()
        updateBackgroundForTheme()
        bindTitle()
        // Unlike onViewCreated, a missing argument here returns before pricing is re-bound, while
        // a present but unrecognised name still falls back to TRIAL.
        val modeName = requireArguments().getString("paywall_mode") ?: return
        val mode = PaywallMode.values().firstOrNull { it.name == modeName } ?: PaywallMode.TRIAL
        when (mode) {
            PaywallMode.TRIAL    -> bindTrialPricing()
            PaywallMode.DISCOUNT -> bindDiscountPricing()
        }
    }

    /**
     * Chooses the drawable from the night bits of the current configuration, so UI_MODE_NIGHT_YES
     * gives the dark background and any other value gives the light one.
     */
    private fun updateBackgroundForTheme() {
        val isNight = (resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK) ==
                android.content.res.Configuration.UI_MODE_NIGHT_YES
        binding.imgBackground.setImageResource(
            if (isNight) R.drawable.premium_bg_dark
            else R.drawable.premium_bg_light
        )
    }

    /**
     * Throws a NullPointerException if read outside the view's lifetime, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentFifaSubscriptionPaywallBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // itself may stay in the back stack.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode is resolved once here and captured by the call-to-action listener, so later
        // argument changes do not affect purchases.
        val mode = requireArguments().getString("paywall_mode")
            ?.let { modeStr -> PaywallMode.values().firstOrNull { it.name == modeStr } }
            ?: PaywallMode.TRIAL
        updateBackgroundForTheme()
        bindTitle()
        binding.btnClose.setOnClickListener(unnamed.DebouncedClickListener(700L) {
            findNavController().navigateUp()
        })
        when (mode) {
            PaywallMode.TRIAL    -> bindTrialPricing()
            PaywallMode.DISCOUNT -> bindDiscountPricing()
        }
        binding.btnCtaContainer.setOnClickListener(unnamed.DebouncedClickListener(700L) {
            val activity = requireActivity()
            when (mode) {
                PaywallMode.TRIAL -> {
                    // If the trial offer is not reported available, the purchase still goes ahead
                    // for "weekly-1" without an offer id.
                    if (unnamed.BillingHelper.isOfferAvailable(activity, "weekly-1", "3day-free-trial")) {
                        unnamed.BillingHelper.launchPurchase(activity, "weekly-1", "3day-free-trial")
                    } else {
                        unnamed.BillingHelper.launchPurchase(activity, "weekly-1")
                    }
                }
                PaywallMode.DISCOUNT -> {
                    if (unnamed.BillingHelper.isOfferAvailable(activity, "weekly-2", "50-off")) {
                        unnamed.BillingHelper.launchPurchase(activity, "weekly-2", "50-off")
                    } else {
                        unnamed.BillingHelper.launchPurchase(activity, "weekly-2")
                    }
                }
            }
        })
    }
    private fun bindDiscountPricing() {
        val activity = requireActivity()
        val hasOffer = unnamed.BillingHelper.isOfferAvailable(activity, "weekly-2", "50-off")
        // The price is looked up with the offer id, and currentPrice falls back to the base price
        // when it is blank. basePriceFormatted falls back the other way, so when only one lookup
        // returns text, both hold that same text.
        val regularPrice = unnamed.BillingHelper.getPriceFormatted(activity, "weekly-2", "50-off")
        val basePrice = unnamed.BillingHelper.getPriceFormatted(activity, "weekly-2", null)
        val currentPrice = regularPrice.ifBlank { basePrice }
        val basePriceFormatted = basePrice.ifBlank { currentPrice }
        // The discount layout needs an available offer, two non-blank prices and a real
        // difference, so an offer "$1.49" against a base "$2.99" qualifies, but a blank offer
        // price makes both "$2.99" and selects the weekly-only branch.
        if (hasOffer && currentPrice.isNotBlank() && basePriceFormatted.isNotBlank() && currentPrice != basePriceFormatted) {
            val text = getString(R.string.paywall_pricing_discount_template, currentPrice, basePriceFormatted)
            val spannable = android.text.SpannableString(text)
            // Strike through the part of the template between the parentheses
            val start = text.indexOf('(')
            // The search starts after the opening parenthesis, so the closing one is matched after
            // it.
            val end = text.indexOf(')', start + 1)
            // Only the characters between the parentheses are struck; for "$1.49 ($2.99)" start is
            // 6 and end is 12, which strikes indices 7 to 11, the text "$2.99".
            if (start >= 0 && end > start + 1) {
                spannable.setSpan(android.text.style.StrikethroughSpan(), start + 1, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val b = binding
            b.tvPricing.text = spannable
            b.tvOfferBadge.visibility = View.VISIBLE
            b.tvOfferBadge.setText(R.string.paywall_badge_50_off)
            b.btnCta.setText(R.string.paywall_cta_continue)
            b.ctaArrow.visibility = View.VISIBLE
            b.tvLegal.text = getString(R.string.paywall_cancel_anytime)
        } else {
            val b = binding
            // If both lookups are blank, an empty string is passed into the template.
            b.tvPricing.text = getString(R.string.paywall_pricing_weekly_only, currentPrice.ifBlank { basePriceFormatted })
            b.tvOfferBadge.visibility = View.GONE
            b.ctaArrow.visibility = View.GONE
            b.btnCta.setText(R.string.paywall_cta_continue)
            b.tvLegal.setText(R.string.paywall_legal)
        }
    }

    /**
     * Colours the first case-insensitive occurrence of the highlight string with R.color.primary.
     * If the title does not contain it, the title is shown without a span.
     */
    private fun bindTitle() {
        val fullTitle = getString(R.string.paywall_fifa_title)
        val highlight = getString(R.string.paywall_fifa_title_highlight)
        val spannable = android.text.SpannableString(fullTitle)
        val start = fullTitle.indexOf(highlight, ignoreCase = true)
        if (start >= 0) {
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(
                    androidx.core.content.ContextCompat.getColor(requireContext(), R.color.primary)
                ),
                start,
                start + highlight.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.tvTitle.text = spannable
    }

    private fun bindTrialPricing() {
        val activity = requireActivity()
        val hasTrial = unnamed.BillingHelper.isOfferAvailable(activity, "weekly-1", "3day-free-trial")
        // Takes the first non-blank of the two lookups, offer id "" then null, and uses an empty
        // string when both are blank.
        val price = listOf(
            unnamed.BillingHelper.getPriceFormatted(activity, "weekly-1", ""),
            unnamed.BillingHelper.getPriceFormatted(activity, "weekly-1", null)
        ).firstOrNull { it.isNotBlank() }.orEmpty()
        val b = binding
        if (hasTrial) {
            b.tvPricing.text = getString(R.string.paywall_pricing_trial_template, price)
            b.btnCta.setText(R.string.paywall_cta_start_trial)
        } else {
            b.tvPricing.text = getString(R.string.paywall_pricing_weekly_only, price)
            b.btnCta.setText(R.string.paywall_cta_continue)
        }
        // Trial mode hides the badge and arrow and uses the standard legal text whether or not a
        // trial is available.
        b.tvOfferBadge.visibility = View.GONE
        b.ctaArrow.visibility = View.GONE
        b.tvLegal.setText(R.string.paywall_legal)
    }
}
