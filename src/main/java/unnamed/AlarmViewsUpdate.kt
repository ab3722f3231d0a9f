package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows an alarm row's views once its alarms are set again, as the league page does after
 * AlarmListViewModel.updateAlarm. kind 0 is a league row, 2 a team row. Run on the main
 * dispatcher; the completion passed here is not kept.
 */
class AlarmViewsUpdate(
    private val activity: FragmentActivity,
    private val imageView: ImageView,
    private val textView: TextView?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        textView?.visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
    }
}
