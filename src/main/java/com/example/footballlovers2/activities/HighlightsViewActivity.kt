package com.example.footballlovers2.activities

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ActivityHighlightsBinding
import unnamed.Api26WindowController
import unnamed.Api30WindowController
import unnamed.BackPressedCallback
import unnamed.CustomTabsBuilder
import unnamed.CustomTabsHelper
import unnamed.HighlightsWebViewClient
import unnamed.LegacyWindowController
import unnamed.MultiTargetHolder
import unnamed.VideoIdExtractor
import unnamed.WebUrlLogger
import unnamed.WindowControllerImpl

@AndroidEntryPoint
class HighlightsViewActivity : Hilt_HighlightsViewActivity() {
    private val binding by lazy { ActivityHighlightsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Content draws behind the system bars. Insets are handled by the window controller below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Pick the window controller implementation for the running API level
        val target = MultiTargetHolder(
            binding.root
        )
        // Picks a controller by API level: 30 and up, 26 to 29, or below 26.
        val controller: WindowControllerImpl = if (Build.VERSION.SDK_INT >= 30) {
            Api30WindowController(window, target)
        } else if (Build.VERSION.SDK_INT >= 26) {
            Api26WindowController(window, target)
        } else {
            LegacyWindowController(window, target)
        }
        // Hides both the status and navigation bars.
        controller.hideSystemBars(
            WindowInsetsCompat.Type.systemBars()
        )
        controller.show()

        onBackPressedDispatcher.addCallback(this, BackPressedCallback (this))

        // On recreation the WebView restores its own state and the intent is not read again, so a
        // YouTube link is not reopened.
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        } else {
            // A missing or blank extra becomes "", which shows a toast and closes the screen.
            val url = intent.getStringExtra("highlight_url")?.trim().orEmpty()
            if (url.isEmpty()) {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                finish(); return
            }

            // This flag skips the host check below. The id must still be extractable in
            // playYoutubeVideo.
            if (intent.getBooleanExtra("play_youtube_directly", false)) {
                playYoutubeVideo(url)
                return
            }
            // Needs both an extractable id and a youtube or youtu.be substring. Anything else goes
            // to the WebView path.
            val looksLikeVideo = VideoIdExtractor.extract(url) != null
                    && (url.contains("youtube", true)
                    || url.contains("youtu.be", true))

            if (looksLikeVideo) {
                playYoutubeVideo(url)
                return
            } else {
                binding.loadingView.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                // lifecycleScope cancels this work when the activity is destroyed.
                lifecycleScope.launch {   WebUrlLogger(this@HighlightsViewActivity, url) }
            }
        }

        binding.webView.setBackgroundColor(Color.BLACK)
        binding.webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = false
            displayZoomControls = false
            setSupportZoom(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            // Lets media start playing without a tap.
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = false
        }

        binding.webView.webViewClient = HighlightsWebViewClient(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("HIGHLIGHTS_VIEW_ACTIVITY", "onDestroy: called")
    }

    /**
     * Opens the YouTube watch URL of the given video id in a Custom Tab with a black toolbar
     * and navigation bar, preferring one of the known browser packages.
     */
    private fun openInCustomTab(videoId: String) {
        val uri = "https://www.youtube.com/watch".toUri().buildUpon()
            .appendQueryParameter("v", videoId)
            .build()

        // The OR forces full opacity. For example, 0x00112233 becomes 0xFF112233.
        val colorBlack = ContextCompat.getColor(this, R.color.black) or 0xFF000000.toInt()

        val builder = CustomTabsBuilder().apply {
            val b = Bundle()
            b.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorBlack)
            b.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", colorBlack)
            defaultColorSchemeBundle = b
            // Title visibility 1 shows the page title in the toolbar.
            intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
        }
        val customTabsIntent = builder.build()

        // Try to find a browser package that supports Custom Tabs, prefer common ones
        val preferredPackages = listOf(
            "com.android.chrome", // Chrome stable
            "com.chrome.beta",
            "com.chrome.dev",
            "com.microsoft.emmx", // Edge
            "org.mozilla.firefox",
            "com.opera.browser",
            "com.brave.browser"
        )
        // As a fallback, the first listed package that resolves a VIEW intent for this URL wins,
        // in list order.
        var targetPackage = CustomTabsHelper.getPreferredPackage(this, preferredPackages, false)
        if (targetPackage == null) {
            // fallback: pick the first installed package that can handle VIEW intent for this URL
            val dummy = Intent(Intent.ACTION_VIEW, uri)
            for (pkg in preferredPackages) {
                dummy.setPackage(pkg)
                if (dummy.resolveActivity(packageManager) != null) {
                    targetPackage = pkg
                    break
                }
            }
        }

        // With no package set, the system picks the handler for the URL.
        if (targetPackage != null) {
            customTabsIntent.intent.setPackage(targetPackage)
        }

        customTabsIntent.launchUrl(this, uri)
    }

    private fun playYoutubeVideo(urlOrId: String) {
        binding.loadingView.visibility = View.GONE
        val videoId = VideoIdExtractor.extract(urlOrId)
        // A null or blank id shows a toast and closes the screen.
        if (videoId.isNullOrBlank()) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        openInCustomTab(videoId)
        // Finishing right after launch keeps this activity from remaining beneath the tab.
        finish()
    }
}
