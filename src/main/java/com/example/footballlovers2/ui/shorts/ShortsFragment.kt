/*
 * Shows a vertically paged feed of short videos with native ads mixed in. onCreate requests an
 * interstitial, logs analytics events and asks ShortsViewModel for the first page. Each emitted
 * batch is appended to feedItems as Video entries, and updateFeed pushes feedItems.toReelsFeed()
 * into the adapter, attaching the adapter to the pager on its first call. The page-change callback
 * pauses or resumes both adapter players depending on whether the selected item is an ad, and asks
 * for the next page when few videos remain. updateNativeAdPosition resubmits the feed with ads
 * once AdHolder holds one, keeping the same video on screen, and onDestroyView releases the
 * players, the preloader and the media cache directory.
 */
package com.example.footballlovers2.ui.shorts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.models.reels.ShortsFeedItem
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.AdHolder
import unnamed.AdStateHelper
import unnamed.BillingHelper
import unnamed.FileUtils
import unnamed.FragmentShortsBinding
import unnamed.CoroutineLauncher
import unnamed.LifecycleScope
import unnamed.ShortsFeedAdapter as ShortsAdapter
import unnamed.ShortsRefreshCallback as ShortsNativeAdCallback
import unnamed.ShortsStateCollector
import unnamed.ShortsPlayerManager
import unnamed.ShortsViewModel
import unnamed.toReelsFeed

@AndroidEntryPoint
class ShortsFragment : Hilt_ShortsFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView returns the same root each time the
     * view is created.
     */
    val binding by lazy { FragmentShortsBinding.inflate(layoutInflater) }
    val viewModel by viewModels<ShortsViewModel>()
    val adapter by lazy { ShortsAdapter(this) }

    /**
     * Only Video entries are added here, in load order, so its size is the number of loaded
     * videos; it is the single source that toReelsFeed turns into the adapter's list.
     */
    @JvmField val feedItems = arrayListOf<ShortsFeedItem>()

    /**
     * Handed to AdHolder in onViewCreated and cleared in onDestroyView only while AdHolder still
     * points at it.
     */
    private val pageCallback = ShortsNativeAdCallback(this)

    /**
     * Kept so onDestroyView can unregister the same listener instance.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = activity
        if (hostActivity is MainActivity) {
            AdStateHelper.showInterstitial(
                hostActivity,
                getString(R.string.admob_interstitial),
                true,
                "shorts_fragment"
            ) { }
        }

        (activity as? MainActivity)?.run {
            firebaseEvent("shorts_screen_created")
            firebaseEvent("fetch_shorts_from_api")
            screenName("shorts_screen")
        }

        injectDependencies()

        // Collection runs in the fragment's lifecycleScope rather than the view's, so batches keep
        // arriving across view recreation; every batch is appended and the whole feed is
        // resubmitted.
        viewModel.loadShorts(viewModel.currentPage)
        lifecycleScope.launch {
            viewModel.shortsFlow.collectLatest {
                it.map { item ->
                    feedItems.add(
                        ShortsFeedItem.Video(item)
                    )
                }
                updateFeed()
            }
        }
    }

    /**
     * Preloads the shorts native ad for non-premium users; called from onCreate and again from
     * every onResume.
     */
    private fun injectDependencies() {
        if (!BillingHelper.isPremium) {
            AdHolder.preloadShortsFeedNative(
                requireContext().applicationContext,
                getString(R.string.shorts_native),
                "shorts_feed"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AdHolder.pageCallback = pageCallback
        // On a first view this returns early because feedItems and the pager adapter are not set
        // yet; on a recreated view it can insert the held ad at once.
        updateNativeAdPosition()
        CoroutineLauncher.launch(LifecycleScope.of(viewLifecycleOwner), null, ShortsStateCollector(this))

        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                if (adapter.items.getOrNull(position) is ShortsFeedItem.Native) {
                    adapter.player?.setPlayWhenReady(false)
                    adapter.preloadPlayer?.setPlayWhenReady(false)
                } else {
                    adapter.player?.setPlayWhenReady(true)
                    adapter.preloadPlayer?.setPlayWhenReady(true)
                }
                // With 3 or fewer videos left after this page, the next page is asked for.
                val videosSeen = adapter.items.take(position + 1).count { it is ShortsFeedItem.Video }
                if (feedItems.size - videosSeen <= 3) {
                    (activity as? MainActivity)?.firebaseEvent("fetch_more_shorts_from_api")
                    viewModel.loadShorts(viewModel.currentPage + 1)
                }
            }
        }.also { pageChangeCallback = it })
    }

    /**
     * The first call submits the list, attaches the adapter and sets onPageRequested; later calls
     * only resubmit. onPageRequested passes -1 and false to ShortsPlayerManager for premium users,
     * otherwise the requested position and true.
     */
    internal fun updateFeed() {
        if (binding.viewPager.adapter == null) {
            adapter.submitItems(feedItems.toReelsFeed())
            binding.viewPager.adapter = adapter
            adapter.onPageRequested = {
                if (BillingHelper.isPremium) {
                    ShortsPlayerManager.setNextPosition(-1, false)
                } else {
                    ShortsPlayerManager.setNextPosition(it, true)
                }
            }
        } else {
            adapter.submitItems(feedItems.toReelsFeed())
        }
    }

    override fun onPause() {
        super.onPause()
        adapter.player?.setPlayWhenReady(false)
        adapter.preloadPlayer?.setPlayWhenReady(false)
    }

    /**
     * Mirrors onPageSelected: playback resumes only when the current page is not an ad.
     */
    override fun onResume() {
        super.onResume()
        injectDependencies()
        val currentItem = binding.viewPager.currentItem
        if (adapter.items.getOrNull(currentItem) !is ShortsFeedItem.Native) {
            adapter.player?.setPlayWhenReady(true)
            adapter.preloadPlayer?.setPlayWhenReady(true)
        }
    }


    fun updateNativeAdPosition() {
        // Returns unless the fragment is attached, videos are loaded, the pager has its adapter
        // and AdHolder already holds a shorts ad.
        if (!isAdded || feedItems.isEmpty() || binding.viewPager.adapter == null)
            return
        if (AdHolder.shortsFeedAd == null) {
            return
        }

        val hasNativeInAdapter = adapter.items.any {
            it is ShortsFeedItem.Native
        }
        val reelsFeed = feedItems.toReelsFeed()
        // Nothing to do when the adapter already shows an ad or toReelsFeed produced none.
        if (
            hasNativeInAdapter
            ||
            reelsFeed.any { it is ShortsFeedItem.Native }.not()
        ) {
            return
        }

        // Number of videos before the current page, so the same video stays shown after ads are inserted
        val position = binding.viewPager.currentItem
        // Example: items [V, V, Native, V, V] at position 3 take four items holding three videos;
        // the current item is a video, so the count drops to 2, the videos before it.
        var videoCount = 0
        adapter.items.also {
            if (position >= 0 && position < it.size) {
                it.take(position + 1).forEach { item ->
                    if (item is ShortsFeedItem.Video)
                        // Throws ArithmeticException if the count wraps past Int.MAX_VALUE.
                        if (++videoCount < 0) {
                            throw ArithmeticException("Count overflow has happened.")
                        }
                }
                if (it[position] is ShortsFeedItem.Video) {
                    videoCount--
                }
            }
        }
        adapter.submitItems(reelsFeed)
        // Posted so the page change runs after the pager has taken the new list. The index is
        // clamped to the last video.
        binding.viewPager.post {
            // seen starts at -1, so the match is the video whose zero-based video index equals
            // videoCount; with videoCount 2 that is the third video in reelsFeed. An out-of-range
            // position leaves videoCount at 0 and lands on the first video.
            if (videoCount < feedItems.size) {
                var seen = -1
                binding.viewPager.setCurrentItem(reelsFeed.indexOfFirst { it is ShortsFeedItem.Video && ++seen == videoCount }, false)
            } else {
                binding.viewPager.setCurrentItem(reelsFeed.indexOfLast { it is ShortsFeedItem.Video }, false)
            }
        }
    }

    override fun onDestroyView() {
        // Clears AdHolder's callback only when it is still this fragment's, leaving a newer
        // instance's registration in place.
        if (AdHolder.pageCallback === pageCallback) {
            AdHolder.pageCallback = null
        }
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = null
        super.onDestroyView()
        // Initializes the view model if it wasn't yet
        viewModel
        (activity as? MainActivity)?.firebaseEvent("shorts_screen_destroyed")
        with(adapter) {
            ShortsPlayerManager.preloader?.release()
            ShortsPlayerManager.preloader = null
            val adapterContext = context
            ShortsPlayerManager.preloader?.release()
            // Deletes the "media" folder under the cache directory when it exists.
            val mediaCacheDir = File(adapterContext.cacheDir, "media")
            if (mediaCacheDir.exists()) {
                FileUtils.deleteDir(mediaCacheDir)
            }
            ShortsPlayerManager.preloader = null
            player?.release()
            preloadPlayer?.release()
        }
        // Nulling the released players and clearing items leaves the adapter with no released
        // player or stale entries when the view is created again.
        adapter.player = null
        adapter.preloadPlayer = null
        adapter.items.clear()
    }
}
