package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.example.footballlovers2.widgets.LiveWidget
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The live widget's refresh handler for failures: a refresh that throws is logged with the intent
 * that asked for it, and the widget keeps what it shows.
 */
class WidgetIntentElement(
    private val intent: Intent,
    private val widget: LiveWidget,
    private val context: Context
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("Live_widget_tag", "refresh failed for ${intent.action}", exception)
    }
}
