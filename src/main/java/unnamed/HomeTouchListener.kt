package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.example.footballlovers2.ui.home.HomeFragment

/**
 * Hands the touches on home's list to the fragment's pinch detector. The touch is not consumed,
 * so the list still scrolls and its rows still take taps. [kind] names the caller only.
 */
class HomeTouchListener(
    private val fragment: HomeFragment,
    private val kind: Int
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        fragment.scaleDetector?.onTouchEvent(event)
        return false
    }
}
