/*
 * Shows a subscription paywall whose pricing text, offer badge and button label depend on a mode
 * read from the fragment arguments, then hands that mode on to a loading-payment screen.
 * onViewCreated parses the mode, falling back to TRIAL, fills in pricing through bindTrialPricing
 * or bindWeeklyPricing, and sets up debounced close and call-to-action clicks. onResume runs the
 * same pricing bind again, so BillingHelper is queried each time the screen resumes. The view
 * binding exists only between onCreateView and onDestroyView, and every bind must run inside that
 * window.
 */
package com.example.footballlovers2.ui.premium

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.soccer.football.livescores.news.R
import com.soccer.football.livescores.news.databinding.FragmentSubscriptionPaywallBinding

import dagger.hilt.android.AndroidEntryPoint

import unnamed.BillingHelper
import unnamed.DebouncedClickListener
import unnamed.PaywallMode

@AndroidEntryPoint
class SubscriptionPaywallFragment : Hilt_SubscriptionPaywallFragment() {

    private var _binding: FragmentSubscriptionPaywallBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared the backing field.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubscriptionPaywallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Determine selected paywall mode from arguments
        val modeRaw = requireArguments().getString(KEY_PAYWALL_MODE)
        // A missing or unrecognised name falls back to TRIAL; for example "DISCOUNT" selects
        // DISCOUNT, while null or "X" gives TRIAL.
        val mode = PaywallMode.values().firstOrNull { it.name == modeRaw } ?: PaywallMode.TRIAL

        // Clicks repeated within 700 ms are debounced, so a double tap cannot navigate up twice.
        binding.btnClose.setOnClickListener(DebouncedClickListener(700L) { findNavController().navigateUp() })

        when (mode) {
            PaywallMode.TRIAL -> bindTrialPricing()
            PaywallMode.DISCOUNT -> bindWeeklyPricing()
        }

        // The mode is passed on under "paywall_mode", the same string as KEY_PAYWALL_MODE, so the
        // next screen receives the name this fragment resolved.
        binding.btnCtaContainer.setOnClickListener(DebouncedClickListener(700L) {
            when (mode) {
                PaywallMode.TRIAL -> findNavController().navigate(
                    R.id.action_paywallFragment_to_loadingPaymentFragment,
                    bundleOf("paywall_mode" to PaywallMode.TRIAL.name)
                )
                PaywallMode.DISCOUNT -> findNavController().navigate(
                    R.id.action_paywallFragment_to_loadingPaymentFragment,
                    bundleOf("paywall_mode" to PaywallMode.DISCOUNT.name)
                )
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Unlike onViewCreated, a missing mode argument skips the rebind entirely instead of
        // defaulting to TRIAL.
        val arg = requireArguments().getString(KEY_PAYWALL_MODE) ?: return
        val mode = PaywallMode.values().firstOrNull { it.name == arg } ?: PaywallMode.TRIAL
        when (mode) {
            PaywallMode.TRIAL -> bindTrialPricing()
            PaywallMode.DISCOUNT -> bindWeeklyPricing()
        }
    }

    /**
     * Reads offer eligibility, the offer price and the base price for the "weekly-2" plan, then
     * picks between the discount layout and the plain weekly layout.
     */
    private fun bindWeeklyPricing() {
        val ctx = requireActivity()
        val offerEligible = BillingHelper.isOfferAvailable(
            ctx,
            "weekly-2",
            "50-off"
        )
        val priceOffer = BillingHelper.getPriceFormatted(
            ctx,
            "weekly-2",
            "50-off"
        )
        val priceBase = BillingHelper.getPriceFormatted(
            ctx,
            "weekly-2",
            null
        )

        // Fallbacks to ensure non-blank values for discount path
        val priceOfferEff = if (priceOffer.isNotBlank()) priceOffer else priceBase
        // Each blank price borrows the other one. If only one price is known, both end up equal,
        // and the discount layout below is skipped.
        val priceBaseEff = if (priceBase.isNotBlank()) priceBase else priceOfferEff

        // Show strikethrough base + discounted price ONLY when offer exists and prices differ
        if (offerEligible && priceOfferEff.isNotBlank() && priceBaseEff.isNotBlank() && priceOfferEff != priceBaseEff) {
            val raw = getString(R.string.paywall_pricing_discount_template, priceOfferEff, priceBaseEff)
            val spannable = SpannableString(raw)
            // The strikethrough covers the text between the first '(' and the next ')'. If the
            // formatted text were "2.99 (5.99)", only "5.99" would be struck through.
            val openIdx = raw.indexOf('(')
            val closeIdx = raw.indexOf(')', openIdx + 1)
            val startToStrike = openIdx + 1
            // indexOf returns -1 when a parenthesis is absent. This check also rejects an empty
            // "()", so no span is set in those cases.
            if (openIdx >= 0 && closeIdx > startToStrike) {
                spannable.setSpan(StrikethroughSpan(), startToStrike, closeIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            binding.tvPricing.text = spannable
            binding.tvOfferBadge.visibility = View.VISIBLE
            binding.tvOfferBadge.setText(R.string.paywall_badge_50_off)
            binding.btnCta.setText(R.string.paywall_cta_continue)
            binding.ctaArrow.visibility = View.VISIBLE
            // Only this branch sets the legal text; the else branch leaves tvLegal as it was.
            binding.tvLegal.text = getString(R.string.paywall_cancel_anytime)
        } else {
            // priceOfferEff is blank only when both prices are blank, so this yields a known price
            // or an empty string.
            val priceEff = priceOfferEff.ifBlank { priceBaseEff }
            // When discount isn't eligible, hide the badge and arrow
            binding.tvPricing.text = getString(R.string.paywall_pricing_weekly_only, priceEff)
            binding.tvOfferBadge.visibility = View.GONE
            binding.ctaArrow.visibility = View.GONE
            binding.btnCta.setText(R.string.paywall_cta_continue)
        }
    }

    /**
     * Shows trial or plain weekly wording for the "weekly-1" plan; both variants use the same
     * price.
     */
    private fun bindTrialPricing() {
        val ctx = requireActivity()
        val trialEligible = BillingHelper.isOfferAvailable(
            ctx,
            "weekly-1",
            "3day-free-trial"
        )
        // Try empty token first, then base price (null token) as fallback
        val price = listOf(
            BillingHelper.getPriceFormatted(ctx, "weekly-1", ""),
            BillingHelper.getPriceFormatted(ctx, "weekly-1", null)
        ).firstOrNull { it.isNotBlank() } ?: ""
        if (trialEligible) {
            binding.tvPricing.text = getString(R.string.paywall_pricing_trial_template, price)
            binding.btnCta.setText(R.string.paywall_cta_start_trial)
        } else {
            binding.tvPricing.text = getString(R.string.paywall_pricing_weekly_only, price)
            binding.btnCta.setText(R.string.paywall_cta_continue)
        }
        // The trial path never shows the offer badge
        binding.tvOfferBadge.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The binding is cleared so the fragment holds no views after they are destroyed; any
        // later access through binding throws.
        _binding = null
        super.onDestroyView()
    }

    companion object { const val KEY_PAYWALL_MODE = "paywall_mode" }
}
