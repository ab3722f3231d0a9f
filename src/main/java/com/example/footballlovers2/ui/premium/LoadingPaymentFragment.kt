package com.example.footballlovers2.ui.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.soccer.football.livescores.news.databinding.FragmentLoadingPaymentBinding
import unnamed.BillingHelper
import unnamed.OfferRequest
import unnamed.PaywallMode

/**
 * The step between a paywall's button and the store's purchase sheet: it starts the purchase of
 * the offer that the paywall's "paywall_mode" names (TRIAL: the free trial, DISCOUNT: the 50% off
 * offer) and goes back to the paywall, which stays under the sheet.
 */
class LoadingPaymentFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentLoadingPaymentBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val modeName = arguments?.getString(SubscriptionPaywallFragment.KEY_PAYWALL_MODE)
            val mode = PaywallMode.values().firstOrNull { it.name == modeName } ?: PaywallMode.TRIAL
            BillingHelper.launchOfferPurchase(
                requireActivity(),
                if (mode == PaywallMode.TRIAL) OfferRequest.TRIAL else OfferRequest.FIFTY_PERCENT
            )
        }
        view.post { if (isAdded) findNavController().navigateUp() }
    }
}
