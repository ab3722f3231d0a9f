/*
 * Shows one player's name, country and logo, read from the hosting activity's intent, above a
 * ViewPager2 of squad pages. A page-change callback and a back-press callback work together:
 * leaving page 0 turns back handling on, and a back press returns the pager to page 0 instead of
 * leaving the screen. Both callbacks are registered in onCreateView and removed in onDestroyView,
 * so each created view has one of each.
 */
package com.example.footballlovers2.ui.playerdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.example.footballlovers2.models.Squad
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DebouncedClickListener
import unnamed.HomeViewModel
import unnamed.PlayerDetailsBinding
import unnamed.SquadPagerAdapter

@AndroidEntryPoint
class PlayerDetailsFragment : Hilt_PlayerDetailsFragment() {

    /**
     * The lazy binding lives as long as the fragment, not the view, so a recreated view reuses the
     * same pager and widgets.
     */
    private val binding by lazy { PlayerDetailsBinding.inflate(layoutInflater) }

    private val homeViewModel: HomeViewModel by activityViewModels()

    private lateinit var backPressedCallback: OnBackPressedCallback

    private var squad: Squad? = null

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Because the binding outlives the view, the adapter is attached only on the first pass,
        // and a recreated view keeps the existing adapter.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.isSaveEnabled = true
            val adapter = SquadPagerAdapter(childFragmentManager, lifecycle)
            binding.viewPager.adapter = adapter
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Back handling is on only away from the first page. Selecting position 2 enables
                // it, and selecting position 0 disables it so back behaves normally.
                backPressedCallback.isEnabled = position != 0
            }
        }.also { pageChangeCallback = it })
        backPressedCallback = object : OnBackPressedCallback(
            true
        ) {
            override fun handleOnBackPressed() {
                // From page 3, a back press jumps to page 0. That fires onPageSelected(0), which
                // disables this callback, so the next back press leaves the screen.
                binding.viewPager.currentItem = 0
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing both callbacks here keeps the next onCreateView from stacking a second page
        // listener on the reused pager.
        backPressedCallback.isEnabled = false
        backPressedCallback.remove()
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(DebouncedClickListener(700L) {
            requireActivity().finish()
        })
        // With no "squad_data" extra, squad stays null and the text fields below fall back to
        // empty strings.
        squad = activity?.intent?.getSerializableExtra("squad_data") as Squad?
        binding.playerName.text = squad?.playerName?.toString() ?: ""
        binding.country.text = squad?.country?.toString() ?: ""
        context?.let { Glide.with(it).load(squad?.playerLogo).into(binding.playerLogo) }
    }
}
