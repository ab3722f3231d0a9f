/*
 * Shows a premium plan picker whose weekly and monthly option buttons are labelled with prices
 * from ProductLookup, with fixed fallback strings when a lookup returns null. Tapping an option
 * marks it selected and clears the other one, and the debounced continue button launches a
 * purchase for "weekly" or "month" depending on which is selected. While the view exists, the
 * fragment sets ViewFinder.isPremiumScreenShown, adds FLAG_LAYOUT_NO_LIMITS to the window and
 * registers a back callback, and onDestroyView undoes all three. Two endless animators make the
 * hero image pulse.
 */
package com.example.footballlovers2.ui.premium

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import com.soccer.football.livescores.news.R

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import unnamed.BillingHelper
import unnamed.PremiumBinding
import unnamed.ProductLookup
import unnamed.ViewClicks
import unnamed.ViewFinder

@AndroidEntryPoint
class PremiumFragment : Hilt_PremiumFragment() {

    /**
     * Because the binding is lazy, every onCreateView on the same fragment instance returns the
     * same inflated views.
     */
    private val binding by lazy { PremiumBinding.inflate(layoutInflater) }
    lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets the window's content extend past the system bars. The flag is cleared again in
        // onDestroyView.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        // The callback is enabled from the start, so it takes back presses instead of the default
        // back navigation, and its handler only sets ViewFinder.isPremiumScreenShown.
        backPressedCallback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ViewFinder.isPremiumScreenShown = true
                }
            }
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        return binding.root
    }

    override fun onDestroyView() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        ViewFinder.isPremiumScreenShown = false
        // The guard covers a view teardown in which onCreateView never assigned the callback,
        // since reading an unassigned lateinit property throws.
        if (::backPressedCallback.isInitialized) {
            backPressedCallback.isEnabled = false
            backPressedCallback.remove()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            ProductLookup()
            it.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)
        }
        ViewFinder.isPremiumScreenShown = true
        // Scales from 1 to 1.03 over 1000 ms, then reverses, and repeats forever. X and Y use
        // matching settings, so the image grows and shrinks evenly.
        ObjectAnimator.ofFloat(binding.heroImage, "scaleX", 1f, 1.03f).apply {
            duration = 1000L; repeatCount = ObjectAnimator.INFINITE; repeatMode = ObjectAnimator.REVERSE; start()
        }
        ObjectAnimator.ofFloat(binding.heroImage, "scaleY", 1f, 1.03f).apply {
            duration = 1000L; repeatCount = ObjectAnimator.INFINITE; repeatMode = ObjectAnimator.REVERSE; start()
        }

        val b = binding
        ViewClicks.setDebouncedClick(b.backButton) {

        }
        ViewClicks.setDebouncedClick(b.heroImage) {

        }
        val weeklyButton = b.weeklyOption
        val monthlyButton = b.monthlyOption
        val currentActivity = requireActivity()
        val sharedPrefs = currentActivity.createDeviceProtectedStorageContext().getSharedPreferences(
            "billing_preferences",
            Context.MODE_PRIVATE
        )
        // Only a null lookup or price falls back to "$2.99", and a non-null but blank price takes
        // the else branch instead.
        val weeklyPrice = ProductLookup().lookup("weekly", null)?.price
            ?: "$2.99"
        if (weeklyPrice.isNotBlank()) {
            weeklyButton.text =
                getString(R.string.weekly_billing_template, weeklyPrice)
        } else {
            weeklyButton.text = getString(R.string.weekly_billing_template, "$2.99")

        }
        val currentActivity1 = requireActivity()
        val sharedPrefs1 = currentActivity1.createDeviceProtectedStorageContext().getSharedPreferences(
            "billing_preferences",
            Context.MODE_PRIVATE
        )
        // Works like the weekly lookup, with "$44.99" used when the lookup or its price is null
        // and the else literal used for a blank price.
        val monthlyPrice = ProductLookup().lookup("month", null)?.price
            ?: "$44.99"
        if (monthlyPrice.isNotBlank()) {
            monthlyButton.text =
                getString(R.string.monthly_billing_template, monthlyPrice)
        } else {
            monthlyButton.text = getString(R.string.monthly_billing_template, "$ 14.00")

        }
        b.discountLabel.text = getString(R.string.fifty_percent_off)
        // These listeners are not debounced, and each tap selects one option and clears the other.
        weeklyButton.setOnClickListener {
            b.weeklyOption.isSelected = true
            b.monthlyOption.isSelected = false
        }

        monthlyButton.setOnClickListener {
            b.monthlyOption.isSelected = true
            b.weeklyOption.isSelected = false
        }

        // If neither option is selected, the click does nothing.
        ViewClicks.setDebouncedClick(b.continueButton) {
            val act = requireActivity()
            if (b.weeklyOption.isSelected) {
                BillingHelper.launchPurchase(act, "weekly")
            } else if (b.monthlyOption.isSelected) {
                BillingHelper.launchPurchase(act, "month")
            }
        }
        CoroutineScope(Dispatchers.Main).launch {
        }
    }
}
