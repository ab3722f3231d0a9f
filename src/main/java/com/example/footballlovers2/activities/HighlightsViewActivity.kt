/*
 * Plays a highlight from the highlight_url extra in a full-screen activity. When the
 * play_youtube_directly flag is set, or the URL looks like a YouTube video, the video id is opened
 * in a Custom Tab and the activity finishes. Any other URL goes to a WebView whose settings and
 * HighlightsWebViewClient are set up here. When the activity is recreated, the WebView's saved
 * state is restored instead of the URL being read again.
 */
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
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import com.soccer.football.livescores.news.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import unnamed.ActivityHighlightsBinding
import unnamed.BackPressedCallback
import unnamed.HighlightsWebViewClient
import unnamed.VideoIdExtractor
import unnamed.WebUrlLogger

@AndroidEntryPoint
class HighlightsViewActivity : Hilt_HighlightsViewActivity() {
    val binding by lazy { ActivityHighlightsBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Combined with enableEdgeToEdge, the layout draws behind the hidden system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The window's insets controller picks its implementation for the running API level.
        val controller = WindowInsetsControllerCompat(window, binding.root)
        // Hides both the status and navigation bars; a swipe shows them for a moment.
        controller.hide(
            WindowInsetsCompat.Type.systemBars()
        )
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback (this))

        // A recreated activity skips the URL checks and the loading-view toggles, but still
        // applies the WebView settings below.
        if (savedInstanceState != null) {
            binding.webView.restoreState(savedInstanceState)
        } else {
            // A missing or whitespace-only extra trims to "", which shows a toast and finishes.
            // For example, "  " becomes "".
            val url = intent.getStringExtra("highlight_url")?.trim().orEmpty()
            if (url.isEmpty()) {
                Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                finish(); return
            }

            if (intent.getBooleanExtra("play_youtube_directly", false)) {
                playYoutubeVideo(url)
                return
            }
            // Both conditions must hold. A URL that mentions youtube but yields no id from
            // VideoIdExtractor falls through to the WebView path.
            val looksLikeVideo = VideoIdExtractor.extract(url) != null
                    && (url.contains("youtube", true)
                    || url.contains("youtu.be", true))

            if (looksLikeVideo) {
                playYoutubeVideo(url)
                return
            } else {
                binding.loadingView.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                lifecycleScope.launch {   WebUrlLogger(this@HighlightsViewActivity, url) }
            }
        }

        // Black matches the Custom Tab colours and avoids a white flash before the page paints.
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
            // Lets page media start without a tap.
            mediaPlaybackRequiresUserGesture = false
            javaScriptCanOpenWindowsAutomatically = false
        }

        binding.webView.webViewClient = HighlightsWebViewClient(this)
    }

    /**
     * Saves the WebView state into the bundle that onCreate later passes to restoreState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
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

        // OR-ing in 0xFF000000 forces full opacity. For example, a colour of 0x00000000 becomes
        // opaque black 0xFF000000.
        val colorBlack = ContextCompat.getColor(this, R.color.black) or 0xFF000000.toInt()

        val builder = CustomTabsIntent.Builder().apply {
            setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder().setToolbarColor(colorBlack).setNavigationBarColor(colorBlack).build()
            )
            // Shows the page title in the toolbar.
            setShowTitle(true)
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
        // With ignoreDefault set to false, the user's default browser is chosen when it supports
        // Custom Tabs. Otherwise the first listed package that supports them is chosen, or null if
        // none does.
        var targetPackage = CustomTabsClient.getPackageName(this, preferredPackages, false)
        // Falls back to the first listed package that can handle a plain VIEW intent for this URI.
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

        // When no package matched, launchUrl leaves the choice of app to the system.
        if (targetPackage != null) {
            customTabsIntent.intent.setPackage(targetPackage)
        }

        customTabsIntent.launchUrl(this, uri)
    }

    private fun playYoutubeVideo(urlOrId: String) {
        binding.loadingView.visibility = View.GONE
        // Receives either a full URL or a bare id, so the same extractor is applied to both.
        val videoId = VideoIdExtractor.extract(urlOrId)
        if (videoId.isNullOrBlank()) {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        openInCustomTab(videoId)
        // Finishing right after the launch means Back from the tab does not return to this empty
        // screen.
        finish()
    }
}
