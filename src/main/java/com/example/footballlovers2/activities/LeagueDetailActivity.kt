/*
 * Shows a league detail screen drawn edge to edge, padding its main view by the system bar insets,
 * and logs analytics events and screen views through FirebaseAnalytics. Two fields hold analytics
 * instances fetched on first use: postAnalytic fills the lateinit one and logScreenView fills the
 * nullable one, so neither call depends on onCreate having set anything up.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import unnamed.BundleHelper
import unnamed.LeagueDetailBinding

class LeagueDetailActivity : Hilt_LeagueDetailActivity() {

    /**
     * Inflated on first access, which the setContentView call in onCreate triggers.
     */
    val binding by lazy { LeagueDetailBinding.inflate(layoutInflater) }

    private lateinit var myFirebaseAnalytics: FirebaseAnalytics

    var firebaseAnalytics: FirebaseAnalytics? = null

    @Inject
    lateinit var backupAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets content draw behind the system bars; the listener below then pads binding.main so
        // its children do not sit under them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            // Returning the insets unconsumed leaves them available to child views.
            insets
        }

    }

    fun postAnalytic(event: String) {

        val analytic = BundleHelper.create(event, event)

        // The first call takes the else branch, which fetches the instance and logs the event;
        // later calls reuse it. Either way each call logs the event once.
        if (::myFirebaseAnalytics.isInitialized) {
            Log.i("ANAL_TAG", "postAnalytic: logged $event")
            myFirebaseAnalytics.logEvent(event, analytic)
        } else {
            myFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            myFirebaseAnalytics.logEvent(event, analytic)
            Log.i("ANAL_TAG", "postAnalytic: not initialized")
        }


    }

    fun logScreenView(name: String) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        }
        val bundle = Bundle()
        // The SCREEN_VIEW event carries the given name as its SCREEN_NAME parameter.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

}
