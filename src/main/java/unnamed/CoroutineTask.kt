package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.example.footballlovers2.widgets.LiveWidget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The live widget's refresh (kind 17): the widget named by the intent's EXTRA_APPWIDGET_ID is
 * built again, which also makes its list reload the live matches.
 */
class CoroutineTask(
    private val widget: LiveWidget,
    private val intent: Intent,
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        widget.onUpdate(context, AppWidgetManager.getInstance(context), intArrayOf(appWidgetId))
        return Unit
    }
}
