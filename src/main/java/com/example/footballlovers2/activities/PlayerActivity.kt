/*
 * Shows a player screen drawn edge to edge, padding its main view by the system bar insets, and
 * logs named analytics events through a FirebaseAnalytics instance fetched the first time one is
 * needed.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import unnamed.BundleHelper
import unnamed.PlayerBinding

class PlayerActivity : Hilt_PlayerActivity() {

    /** Its stability marker (0), which CaseDispatchFunction reads before building this screen's binding. */
    companion object {
        const val stableMarker = 0
    }

    val binding by lazy { PlayerBinding.inflate(layoutInflater) }

    /**
     * Public and lateinit, and set only by postAnalytic on its first call, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var backupAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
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
            insets
        }

    }

    /**
     * Fetches the instance only while the property is still unset, then logs the event with the
     * bundle BundleHelper.create builds from the event name passed as both arguments.
     */
    fun postAnalytic(event: String) {
        if (!::firebaseAnalytics.isInitialized) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        }
        firebaseAnalytics.logEvent(event, BundleHelper.create(event, event))
    }

}
