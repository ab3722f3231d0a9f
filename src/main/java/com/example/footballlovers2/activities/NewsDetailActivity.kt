/*
 * Hosts a NewsDetailFragment in binding.container and hands it the launching intent's extras as
 * its arguments, with the root view padded by the system bar insets.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import com.example.footballlovers2.ui.news.NewsDetailFragment
import unnamed.NewsDetailBinding

class NewsDetailActivity : Hilt_NewsDetailActivity() {

    /** Its stability marker (0), which CaseDispatchFunction reads before building this screen's binding. */
    companion object {
        const val stableMarker = 0
    }

    val binding by lazy { NewsDetailBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }


        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start avoids a second copy.
        if (savedInstanceState == null) {
            val fragment = NewsDetailFragment()
            // The extras pass through unchanged; an intent with no extras gives the fragment null
            // arguments.
            fragment.arguments = intent.extras
            supportFragmentManager.commit {
                add(binding.container.id, fragment)
            }
        }

    }
}
