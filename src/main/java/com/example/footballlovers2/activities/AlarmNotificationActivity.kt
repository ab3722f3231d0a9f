/*
 * Shows the alarm-notification layout edge to edge and pads its parent ConstraintLayout by the
 * combined system-bar and display-cutout insets, so content stays clear of bars and notches; only
 * the top and bottom padding change, and the left and right padding keep their layout values.
 */
package com.example.footballlovers2.activities

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.soccer.football.livescores.news.R

class AlarmNotificationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_alarm_notification)
        val parentLayout = findViewById<ConstraintLayout>(R.id.parent_layout)
        ViewCompat.setOnApplyWindowInsetsListener(parentLayout) {v, insets->
            val bars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
                        or WindowInsetsCompat.Type.displayCutout()
            )
            v.updatePadding(
                top = bars.top,
                bottom = bars.bottom
            )
            // Returning the insets unconsumed lets the parent layout pass them on to its child
            // views.
            insets
        }
    }
}
