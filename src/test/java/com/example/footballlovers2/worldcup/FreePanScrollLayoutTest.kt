/*
 * Robolectric tests of FreePanScrollLayout, the bracket's pan-and-zoom container. The first test
 * puts a 2000 x 1000 content into a 500 x 500 layout. It checks the fit zoom, then drags at fit
 * and at scale 1 to see translationX kept within the content's edges. The second test checks
 * findMatchCardAt, which finds the view tagged tag_is_match_card under a point. Touches are
 * synthetic MotionEvents sent through dispatchTouchEvent as DOWN, MOVE, UP.
 */
package com.example.footballlovers2.worldcup

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.example.footballlovers2.knockout.presentation.knockout.bracket.view.FreePanScrollLayout
import com.soccer.football.livescores.news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The free-pan bracket's container: fit-to-view zoom, dragging pans within the content, taps on a card reach the card. */
@RunWith(RobolectricTestRunner::class)
class FreePanScrollLayoutTest {

    /**
     * Down time and event time are the same instant; metaState is 0.
     */
    private fun event(action: Int, x: Float, y: Float): MotionEvent {
        val now = SystemClock.uptimeMillis()
        return MotionEvent.obtain(now, now, action, x, y, 0)
    }

    @Test
    fun dragPansTheContentWithinItsBounds() {
        // A bare activity only supplies a real context for the views.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = FreePanScrollLayout(activity)
        val content = FrameLayout(activity)
        val card = View(activity).apply { setTag(R.id.tag_is_match_card, true) }
        content.addView(card, FrameLayout.LayoutParams(200, 100))
        content.minimumWidth = 2000
        content.minimumHeight = 1000
        layout.addView(content)
        // The layout is never attached to a window, so it is measured and laid out by hand;
        // without this its size stays zero and no fit scale can be computed.
        layout.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, 500, 500)

        // fit: the whole 2000 x 1000 content in 500 x 500 is scale 0.25, shown as 100 %
        layout.resetZoom()
        // Fit is the smaller ratio, min(500 / 2000, 500 / 1000) = 0.25; getZoomPercent reports
        // relative to fit, so 0.25 reads as 100.
        assertEquals(0.25f, content.scaleX, 0.001f)
        assertEquals(100, layout.getZoomPercent())
        assertEquals(0f, content.translationX, 0.001f)

        // at fit the content is narrower than the view, so there is nothing to pan
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 400f, 400f))
        // A 300 px drag to the left leaves translationX at 0, because the scaled width 2000 × 0.25
        // = 500 equals the view width.
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f, 400f))
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100f, 400f))
        assertEquals(0f, content.translationX, 0.001f)

        // zoomed to scale 1 the drag moves the content, and stops at its far edge
        content.scaleX = 1f
        // scale is private, so it is set by reflection and then applyTransform is called; renaming
        // the field breaks this test only when it runs.
        val field = FreePanScrollLayout::class.java.getDeclaredField("scale").apply { isAccessible = true }
        field.setFloat(layout, 1f)
        layout.applyTransform()
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 400f, 400f))
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100f, 300f))
        layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 100f, 300f))
        // The drag's dx is 100 − 400 = −300, taken one to one, and 1 / 0.25 gives 400 %.
        assertEquals(-300f, content.translationX, 0.001f)
        assertEquals(400, layout.getZoomPercent())
        // Each pass drags 480 px to the left, enough to pass −300 − 4800, but translationX stops
        // at 500 − 2000 = −1500.
        repeat(10) {
            layout.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 490f, 10f))
            layout.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 10f, 10f))
            layout.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 10f, 10f))
        }
        assertEquals(-1500f, content.translationX, 0.001f)
    }

    @Test
    fun aTouchOnAMatchCardIsLeftToTheCard() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = FrameLayout(activity)
        val card = View(activity).apply { setTag(R.id.tag_is_match_card, true) }
        content.addView(card, FrameLayout.LayoutParams(200, 100))
        content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        content.layout(0, 0, 1000, 1000)
        // The card covers 0..200 by 0..100, so (50, 50) hits it while (500, 500) lies on the
        // content with no tagged view and gives null; the static call needs no layout instance.
        assertSame(card, FreePanScrollLayout.findMatchCardAt(content, 50f, 50f))
        assertNull(FreePanScrollLayout.findMatchCardAt(content, 500f, 500f))
    }
}
