package com.example.footballlovers2.settings

import android.view.View
import com.example.footballlovers2.alarms.AppRule
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The feedback screen of the main graph: submit shows the thanks message; back returns to the
 * screen below. The settings' feedback row does nothing in this version (its click body is empty),
 * so the screen is opened as a destination of the main graph.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun submitThanksAndBackReturns() {
        val main = openSettings()
        main.findViewById<View>(R.id.btn_feedback).performClick()
        idle()
        assertEquals(R.id.settingsFragment, main.nav().currentDestination!!.id)

        main.nav().navigate(R.id.feedbackFragment)
        idle()
        main.findViewById<View>(R.id.submit_button).performClick()
        idle()
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast())

        main.findViewById<View>(R.id.back_button).performClick()
        idle()
        assertEquals(R.id.settingsFragment, main.nav().currentDestination!!.id)
    }
}
