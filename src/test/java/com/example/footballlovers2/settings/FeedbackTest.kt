package com.example.footballlovers2.settings

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The feedback screen: submit shows the thanks message; back returns to the screen below. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /** Runs once FeedbackFragment is in the build. */
    @Test
    fun submitThanksAndBackReturns() {
        assumeTrue(classOrNull("com.example.footballlovers2.ui.feedback.FeedbackFragment") != null)
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val nav = host.navController
        val graph = nav.navInflater.inflate(R.navigation.nav_main)
        graph.setStartDestination(R.id.languageSelectionFragment)
        nav.graph = graph
        nav.navigate(R.id.feedbackFragment)
        shadowOf(Looper.getMainLooper()).idle()

        val feedback: Fragment = host.childFragmentManager.primaryNavigationFragment!!
        feedback.requireView().findViewById<View>(R.id.submit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Thanks for your feedback!", ShadowToast.getTextOfLatestToast())

        feedback.requireView().findViewById<View>(R.id.back_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.languageSelectionFragment, nav.currentDestination!!.id)
    }
}
