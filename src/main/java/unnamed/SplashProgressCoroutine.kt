/*
 * Drives the splash progress bar. animateProgress raises the fragment's progress by one per step,
 * updates the bar on DispatcherHolder's dispatcher and waits between steps, until 100 is reached
 * or an interstitial ad exists. finishProgress then shows 100% in white and, after 900 ms,
 * continues from the splash.
 */
package unnamed

import com.example.footballlovers2.ui.SplashFragment
import androidx.core.content.ContextCompat
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SplashProgressCoroutine(val fragment: SplashFragment) {
    suspend fun animateProgress() {
        while (true) {
            val progress = fragment.progress
            // An interstitial ad already present ends the count early, and the bar jumps straight
            // to 100.
            if (progress >= 100 || AdStateHelper.interstitialAd != null) {
                break
            }
            fragment.progress = progress + 1
            withContext(DispatcherHolder.dispatcher) {
                fragment.binding.progressBar.progress = fragment.progress
            }
            // For example, a 5000 ms timeout gives 50 ms per step, so a full count from 0 takes
            // about 5 s.
            val delayMillis = fragment.timeoutMillis / 100L
            delay(delayMillis)
        }
        withContext(DispatcherHolder.dispatcher) {
            finishProgress()
        }
    }

    suspend fun finishProgress() {
        fragment.progress = 100
        fragment.binding.progressBar.setProgress(100, true)
        fragment.binding.text.setText("100%")
        fragment.binding.text.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.white))
        delay(900L)
        fragment.continueFromSplashAfterLoading()
    }

    /**
     * Runs the fragment's ad wait on the same dispatcher used for the bar updates.
     */
    suspend fun runAdWait() {
        withContext(DispatcherHolder.dispatcher) {
            SplashFragment.adWait()
        }
    }
}
