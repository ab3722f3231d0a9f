/*
 * Reads a MatchDetail parcelable from the intent's "matchObj" extra and, when one is present,
 * shows the live-match notification on the main dispatcher. On API 33 and later it uses the
 * class-typed getParcelableExtra, and on older versions the deprecated form. A null intent or a
 * missing extra does nothing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import com.example.footballlovers2.alarms.CommonReceiver
import com.example.footballlovers2.models.common.MatchDetail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowMatchNotificationCoroutine(
    private val intent: Intent?,
    private val receiver: CommonReceiver,
    private val context: Context,
    private val bitmap: Bitmap?
) {
    suspend fun run() {
        val currentMatch = when {
            intent == null -> null
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent.getParcelableExtra("matchObj", MatchDetail::class.java)
            else ->
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<MatchDetail>("matchObj")
        }

        if (currentMatch != null) {
            // The notifier is built and invoked on Main with the optional bitmap and a null last
            // argument.
            withContext(Dispatchers.Main) {
                LiveMatchNotifier(context, currentMatch, bitmap, null).invokeSuspend(Unit)
            }
        }
    }
}
