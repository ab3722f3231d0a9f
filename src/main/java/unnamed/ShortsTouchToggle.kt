package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** A tap on the video pauses it, the next tap plays it again. */
class ShortsTouchToggle(private val adapter: ShortsFeedAdapter) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val player = adapter.player ?: return true
            player.playWhenReady = !player.playWhenReady
        }
        return true
    }
}
