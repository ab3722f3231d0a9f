/*
 * Shows the player screen's layout and reports analytics through its host, only when that host is
 * a PlayerActivity. On resume it posts a named event. On view creation it makes sure the host's
 * analytics instance exists and then logs a screen view named player_fragment.
 */
package com.example.footballlovers2.ui.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.example.footballlovers2.activities.PlayerActivity
import com.google.firebase.analytics.FirebaseAnalytics

import dagger.hilt.android.AndroidEntryPoint

import unnamed.PlayerFragmentBinding

@AndroidEntryPoint
class PlayerFragment : Hilt_PlayerFragment() {
    private val binding by lazy { PlayerFragmentBinding.inflate(layoutInflater) }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val currentActivity = activity
        if (currentActivity is PlayerActivity) {
            currentActivity.postAnalytic("player_fragment_onresume")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentActivity = activity
        if (currentActivity is PlayerActivity) {
            // Any failure while setting up analytics is ignored, so the screen still opens.
            try {
                // firebaseAnalytics is lateinit: reading it fails until it has been set
                try {
                    currentActivity.firebaseAnalytics
                } catch (_: UninitializedPropertyAccessException) {
                    currentActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(currentActivity)
                }
            } catch (_: Exception) {}
            // Logging sits in its own try, so a failed setup or log call never crashes the
            // fragment.
            try {
                val bundle = Bundle().apply { putString("screen_name", "player_fragment") }
                currentActivity.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            } catch (_: Exception) {}
        }
    }
}
