/*
 * Runs a full-screen match screen: onCreate pads the main view by the system bar insets, wires a
 * close button that finishes the activity, and loads a logo drawable through Glide into a
 * MatchImageTarget. Whatever ExoPlayer is attached to binding.matchPlayer follows the lifecycle:
 * it is paused in onPause, resumed in onResume, and stopped and released in onDestroy. onResume
 * first checks AppConfig.isMatchAllowed and closes the screen when it is false.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.soccer.football.livescores.news.R
import unnamed.AppConfig
import unnamed.MatchBinding
import unnamed.MatchImageTarget

class MatchActivity : Hilt_MatchActivity() {

    /** Its stability marker (0), which CaseDispatchFunction reads before building this screen's binding. */
    companion object {
        const val stableMarker = 0
    }

    val binding by lazy { MatchBinding.inflate(layoutInflater) }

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

        // FLAG_FULLSCREEN hides the status bar on top of the edge-to-edge layout.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.closeButton.setOnClickListener { finish() }

        Glide.with(this).load(R.drawable.wlogo)
            .into(MatchImageTarget(this))


    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            (binding.matchPlayer.player as ExoPlayer?)?.stop()
            (binding.matchPlayer.player as ExoPlayer?)?.release()
            // Detaching the released player stops the view from holding a reference to it.
            binding.matchPlayer.player = null
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        (binding.matchPlayer.player as ExoPlayer?)?.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so coming back to this screen after the flag turns false
        // also closes it, before playback would restart.
        if (!AppConfig.isMatchAllowed) {
            finish()
            return
        }

        (binding.matchPlayer.player as ExoPlayer?)?.playWhenReady = true
    }


}
