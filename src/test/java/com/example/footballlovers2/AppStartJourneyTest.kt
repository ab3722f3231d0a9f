/*
 * Each test builds SplashActivity under Robolectric and steps the main looper in 100 ms slices,
 * with real sleeps between them, until the screen reaches the state it checks. The first-run test
 * goes through onboarding: it waits for the navigation destination, then for the team list to
 * fill, picks a team, checks the double-Back exit dialog, and presses done. It then checks the
 * saved preference and the intent that starts MainActivity, and builds MainActivity from that
 * intent. The other tests change the path before setup, either through the "first_time_user"
 * preference or through extras on the launch intent.
 */
package com.example.footballlovers2

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.soccer.football.livescores.news.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start — splash, onboarding on the first run, the main screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartJourneyTest {
    @get:Rule
    val server = StandInServerRule()

    /**
     * The file and key that decide between onboarding and the main screen; an unset
     * "first_time_user" reads as true in these tests.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE)

    /** Runs the main looper, in real time too, until [done] holds or the time is up. */
    private fun runUntil(limitMillis: Long = 40_000, done: () -> Boolean): Boolean {
        // The limit is wall-clock time, not looper time: each pass advances the looper 100 ms and
        // then sleeps 50 ms of real time, so work on background threads can post its results. It
        // returns true as soon as done holds after an idle step, and false once the limit passes.
        val end = System.currentTimeMillis() + limitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    @Test
    fun firstRunGoesThroughOnboardingToTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The onboarding step shows up only as the NavController's current destination.
        val nav = (splash.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        assertTrue(runUntil { nav.currentDestination?.id == R.id.onBoardingFragment })

        val teams = splash.findViewById<RecyclerView>(R.id.teamsList)
        // The team list fills some time after the splash starts, so clicking earlier would find no
        // holder.
        assertTrue(runUntil { (teams.adapter?.itemCount ?: 0) > 0 })
        // Measuring and laying out by hand makes the RecyclerView bind holders; without it,
        // findViewHolderForAdapterPosition(0) is null and the !! throws.
        teams.measure(0, 0); teams.layout(0, 0, 1080, 4000)
        teams.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // After a search, the first Back clears it and the second offers to leave the app.
        splash.findViewById<EditText>(R.id.searchInput).setText("Man")
        splash.onBackPressedDispatcher.onBackPressed()
        splash.onBackPressedDispatcher.onBackPressed()
        // The latest dialog shown; finding btnExit in it shows it is the exit dialog and not some
        // other dialog.
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit.isShowing && exit.findViewById<View>(R.id.btnExit) != null)
        exit.dismiss()
        splash.findViewById<View>(R.id.doneButton).performClick()
        // Runs the posted work, so the preference write and the next activity's start are recorded
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // Because the default here is true, false can only come from the app having written it.
        assertFalse(prefs().getBoolean("first_time_user", true))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // With a condition that never holds, this is a fixed 5 s settle for MainActivity.
        runUntil(5_000) { false }
        val bottom = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(View.VISIBLE, bottom.visibility)
        assertEquals(R.id.homeFragment2, bottom.selectedItemId)
    }

    @Test
    fun aReturningUserGoesStraightToTheMainScreen() {
        // commit() writes synchronously, so the value is there before the splash is built.
        prefs().edit().putBoolean("first_time_user", false).commit()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity consumes the recorded intent, so it is captured on the call that
        // finds it; a second call would not return it.
        assertTrue(runUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null })
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun aLanguageChangeRestartsIntoTheMainScreenAndAPremiumRestartRecreatesTheSplash() {
        val language = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("extra_from_language_change", true).putExtra("extraData", "lL=152")
        val controller = Robolectric.buildActivity(SplashActivity::class.java, language).setup()
        // No looper run is needed: the restart is already recorded once setup() returns.
        val restart = shadowOf(controller.get()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The flag check masks the flags bitwise, so other flags set alongside it do not matter.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("lL=152", restart.getStringExtra("extraData"))
        assertTrue(controller.get().isFinishing)

        val premium = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("extra_premium_restart", true)
        val recreated = Robolectric.buildActivity(SplashActivity::class.java, premium).setup().get()
        // This passes only if the splash removed the extra from its own intent during setup.
        assertFalse(recreated.intent.hasExtra("extra_premium_restart"))
    }
}
