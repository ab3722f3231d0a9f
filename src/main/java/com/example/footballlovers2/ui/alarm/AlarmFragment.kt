/*
 * Shows a two-tab pager with favourites and an alarm list, plus a native ad slot. showNativeAd
 * decides how to fill the slot. It reveals an ad already held, populates the slot from AdHolder's
 * preloaded generic ad, or registers the fragment as AdHolder.listener and either waits for the
 * load in progress or starts a new one. The listener callbacks onNativeAdLoaded and
 * onGenericAdFailedToLoad then populate or hide the slot. Inside the zone region the slot is
 * hidden whenever no ad is held.
 */
package com.example.footballlovers2.ui.alarm

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.soccer.football.livescores.news.R
import unnamed.AdHolder
import unnamed.AlarmListViewModel
import unnamed.FragmentAlarmBinding
import unnamed.NativeAdListener2
import unnamed.NativeAdType
import unnamed.SimpleTabSelectedListener
import unnamed.TimeZoneUtils
import unnamed.ViewPagerAdapter

class AlarmFragment : Fragment(), SimpleTabSelectedListener, NativeAdListener2 {
    /**
     * Inflated lazily once, so every later onCreateView returns this same root view.
     */
    private val binding by lazy { FragmentAlarmBinding.inflate(layoutInflater) }
    val viewModel: AlarmListViewModel by viewModels()

    private val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(childFragmentManager, lifecycle)
    }
    /**
     * Set only by onNativeAdLoaded; while it is non-null, showNativeAd(true) just makes the slot
     * visible.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewPager()
        (activity as? MainActivity)?.logScreenView("alarm_fragment")
    }


    private fun setUpViewPager() {
        Log.d("ALARM_FRAGMENT", "setUpViewPager: called")
        binding.viewPager.adapter = pagerAdapter

        // Positions 0 and 1 get titles; any other position would have a tab with no text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> tab.text = requireContext().getString(R.string.favourite)
                1 -> tab.text = requireContext().getString(R.string.alarm_list)
            }
        }.attach()

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
            }
        })
        // The fragment itself receives tab events through SimpleTabSelectedListener.
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    /**
     * Passing false always hides the slot; passing true shows the ad or arranges for one to be
     * loaded and shown.
     */
    fun showNativeAd(show: Boolean) {
        Log.i("adValue_check", "showNativeAd: $show")
        if (show) {
            // If Ads and being shown from Home
            if (nativeAd != null) {
                binding.adView.visibility = View.VISIBLE
            } else {
                Log.i("adValue_check", "else: ")
                if (!TimeZoneUtils.containsZoneRegion()) {
                    val preloadedAd = AdHolder.genericAd
                    if (preloadedAd != null) {
                        // Show preloaded ad instantly
                        AdHolder.populateAdView(
                            preloadedAd,
                            requireContext(),
                            binding.adView,
                            binding.nativeAdLayout,
                            NativeAdType.NATIVE_3A
                        )
                    } else if (AdHolder.genericLoading) {
                        // Ad is currently loading, set listener to show when ready
                        AdHolder.listener = this@AlarmFragment
                    } else {
                        // No ad available, start loading
                        AdHolder.listener = this@AlarmFragment
                        val ctx = requireContext()
                        AdHolder.loadGenericNative(ctx, getString(R.string.native_app))
                    }
                    // The early return leaves visibility untouched, because populateAdView or a
                    // later callback takes care of the slot.
                    return
                } else {
                    binding.adView.visibility = View.GONE
                }
            }
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        super.onNativeAdLoaded(nativeAd)
        // The ad is kept so a later showNativeAd(true) can reuse it without asking AdHolder again.
        this.nativeAd = nativeAd
        // Show the freshly loaded native ad right away
        activity?.let { act ->
            AdHolder.populateAdView(
                nativeAd,
                act,
                binding.adView,
                binding.nativeAdLayout,
                NativeAdType.NATIVE_3A
            )
        }
    }

    override fun onGenericAdFailedToLoad(s: String) {
        Log.i("TAG", "onGenericAdFailedToLoad: ")
        // A failed load hides the slot, so no empty ad area remains on screen.
        binding.adView.visibility = View.GONE
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {

    }
}
