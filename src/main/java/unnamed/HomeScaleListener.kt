package unnamed

import android.view.ScaleGestureDetector
import com.example.footballlovers2.ui.home.HomeFragment

/**
 * The pinch on home's list: the scale of the gesture is kept in the fragment, and when the
 * gesture ends the groups fold (pinch in) or unfold (pinch out). [kind] names the caller only.
 */
class HomeScaleListener(
    private val fragment: HomeFragment,
    private val kind: Int
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        fragment.pinchScale = detector.scaleFactor
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        Coroutines.launch(LifecycleScopes.of(fragment), block = HomePinchCoroutine(fragment, 0))
    }
}
