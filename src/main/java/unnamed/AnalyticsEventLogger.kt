/*
 * Logs one Firebase Analytics event, chosen by kind, through the FirebaseAnalytics instance shared
 * in AdHolder.analytics, creating and storing that instance when it is unset. Kinds 0, 1 and 2 log
 * fixed ad events with value as the error, placement or ad source, and they swallow any exception.
 * Any other kind uses value itself as the event name and lets exceptions propagate. Because it is
 * a suspend function of CoroutineScope, an instance can be handed straight to launch; invoke runs
 * the event and returns Unit.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AnalyticsEventLogger(
    private val context: Context,
    private val value: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    /**
     * This is the two-argument form for custom events. Kind 3 reaches the else branch of run.
     */
    constructor(value: String, context: Context) : this(context, value, 3)

    /** The form the ad callbacks launch it in: the completion is the coroutine's own. */
    constructor(context: Context, value: String, completion: Continuation<*>?, kind: Int) : this(context, value, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        run()
        return Unit
    }

    suspend fun run() {
        when (kind) {
            2 ->
            {
                try {
                    // Kinds 0 to 2 share this lazy setup. The "initialized" log line appears only
                    // on a call that found no instance.
                    if (AdHolder.analytics == null) {
                        if (AdHolder.analytics == null) {
                            val instance = FirebaseAnalytics.getInstance(context.applicationContext)
                            AdHolder.analytics = instance
                        }
                        Log.i(  "EVENTS_LOGGING_TAG", "FirebaseAnalytics initialized")
                    }

                    val params = Bundle()
                    params.putString("ad_source", value)

                    AdHolder.analytics?.logEvent("ad_loaded", params)
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
            1 ->
            {
                try {
                    if (AdHolder.analytics == null) {
                        if (AdHolder.analytics == null) {
                            val instance = FirebaseAnalytics.getInstance(context.applicationContext)
                            AdHolder.analytics = instance
                        }
                        Log.i(  "EVENTS_LOGGING_TAG", "FirebaseAnalytics initialized")
                    }

                    val params = Bundle()
                    params.putString("placement", value)

                    AdHolder.analytics?.logEvent("ad_impression_oppt", params)
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
            0 ->
            {
                try {
                    if (AdHolder.analytics == null) {
                        if (AdHolder.analytics == null) {
                            val instance = FirebaseAnalytics.getInstance(context.applicationContext)
                            AdHolder.analytics = instance
                        }
                        Log.i(  "EVENTS_LOGGING_TAG", "FirebaseAnalytics initialized")
                    }

                    val params = Bundle()
                    // The error text passes through StringHelper.firstChars with 90 before it is
                    // attached.
                    params.putString("error", StringHelper.firstChars(90, value))

                    AdHolder.analytics?.logEvent("ad_failed_to_load", params)
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }


            else -> {
                // value goes to BundleHelper.create as both of its arguments, so the event name
                // also shapes its parameters.
                val bundle = BundleHelper.create(value, value)
                val analytics = AdHolder.analytics
                // When the shared instance is unset, it is created here so the event is still
                // logged.
                if (analytics != null) {
                    Log.i("ANAL_TAG", "postAnalytic: logged $value")
                    analytics.logEvent(value, bundle)
                } else {
                    // Unlike kinds 0 to 2, this branch uses the given context rather than its
                    // applicationContext. The new instance is stored for later calls.
                    val instance = FirebaseAnalytics.getInstance(context)
                    AdHolder.analytics = instance
                    instance.logEvent(value, bundle)
                    Log.i("ANAL_TAG", "postAnalytic: not initialized")
                }
            }
        }
    }
}
