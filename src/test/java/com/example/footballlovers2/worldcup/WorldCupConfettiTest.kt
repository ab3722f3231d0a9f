package com.example.footballlovers2.worldcup

import com.example.footballlovers2.UserSteps.findFirst
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.AdManagerState
import unnamed.ConfettiScreen
import unnamed.ConfettiView
import unnamed.WorldCupConfetti

/** The World Cup final's celebration (ActionDispatcher case 11 on the confetti engine): it rains over the window once, then goes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorldCupConfettiTest {

    private fun coloured(bitmap: Bitmap): Int {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return pixels.count { it ushr 24 != 0 }
    }

    @Test
    fun theConfettiFallsOverTheWindowAndIsTakenAwayAfterwards() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preferences = AdManagerState(activity)
        WorldCupConfetti.show(activity, preferences, ConfettiScreen.FIXTURE_DETAILS)
        assertTrue(preferences.preferences.getBoolean("world_cup_confetti_fixture_details_shown", false))

        // Over the whole window, above its content: three parties (top left, right and centre).
        val confetti = findFirst(activity.window.decorView) { it is ConfettiView } as ConfettiView
        assertEquals(3, confetti.systems.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(activity.window.decorView.width, confetti.width)
        assertEquals(activity.window.decorView.height, confetti.height)

        // Frame after frame the pieces come in from the top edge.
        val frame = Bitmap.createBitmap(confetti.width, confetti.height, Bitmap.Config.ARGB_8888)
        repeat(15) {
            frame.eraseColor(0)
            confetti.draw(Canvas(frame))
            Thread.sleep(20)
        }
        assertTrue(coloured(frame) > 0)
        assertSame(activity.window.decorView, confetti.parent)

        // 2.5 s after its 2 s of emission the overlay is taken off the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500))
        assertNull(confetti.parent)
    }
}
