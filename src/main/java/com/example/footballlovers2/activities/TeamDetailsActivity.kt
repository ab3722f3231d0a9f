/*
 * Shows team details in a layout whose container is padded by the system bar insets on all four
 * sides, after edge-to-edge is enabled.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.google.firebase.analytics.FirebaseAnalytics
import unnamed.ActivityTeamDetailsBinding
import unnamed.EdgeToEdgeHelper

class TeamDetailsActivity : Hilt_TeamDetailsActivity() {
    companion object {
        const val NO_VALUE = 0
    }

    val binding by lazy { ActivityTeamDetailsBinding.inflate(this.layoutInflater) }

    var myFirebaseAnalytics: FirebaseAnalytics? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge is enabled before super.onCreate, so window setup precedes content.
        EdgeToEdgeHelper.enable(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val root = binding.container
        // For example, a 24 px status bar and a 48 px navigation bar give 24 px top and 48 px
        // bottom padding. Insets are returned, so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) {
                view: View,
                insets: WindowInsetsCompat,
            ->
            val systemBars =
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )

            insets
        }
    }

}
