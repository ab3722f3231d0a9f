/*
 * Shows a player details screen drawn edge to edge, padding its main view by the system bar
 * insets, and logs analytics events by name. onCreate fetches the FirebaseAnalytics instance, so
 * postAnalytic called after onCreate takes its initialized branch; the else branch only runs for
 * calls made before that.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.BundleHelper
import unnamed.ActivityPlayerDetailsBinding

class PlayerDetailsActivity : Hilt_PlayerDetailsActivity() {

    /** Its stability marker (0), which CaseDispatchFunction reads before building this screen's binding. */
    companion object {
        const val stableMarker = 0
    }

    val binding by lazy { ActivityPlayerDetailsBinding.inflate(layoutInflater) }

    private lateinit var myFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate but still before setContentView, so the layout is attached
        // with edge-to-edge already on.
        enableEdgeToEdge()

        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }

        // Fetched once here, so every later postAnalytic call reuses this instance.
        myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

    }

    /**
     * Builds the event bundle first, then logs with the existing instance or fetches one; both
     * branches log the event once, and the two log messages only show which branch ran.
     */
    fun postAnalytic(event: String) {

        val analytic = BundleHelper.create(event, event)

        if (::myFirebaseAnalytics.isInitialized) {
            Log.i("ANAL_TAG", "postAnalytic: logged $event")
            myFirebaseAnalytics.logEvent(event, analytic)
        } else {
            myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            myFirebaseAnalytics.logEvent(event, analytic)
            Log.i("ANAL_TAG", "postAnalytic: not initialized")
        }


    }

}
