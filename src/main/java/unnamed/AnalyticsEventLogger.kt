package unnamed

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs one analytics event chosen by kind. 2 is "ad_loaded" with an ad_source, 1 is
 * "ad_impression_oppt" with a placement, and 0 is "ad_failed_to_load" with an error. Any other
 * kind logs an event named by value itself.
 */
class AnalyticsEventLogger(
    private val context: Context,
    private val value: String,
    private val kind: Int
) {
    /**
     * Kind 3 matches no numbered branch, so this constructor always logs value as a custom event
     * name.
     */
    constructor(value: String, context: Context) : this(context, value, 3)

    suspend fun run() {
        when (kind) {
            2 ->
            {
                try {
                    // The shared instance is created on first use and reused afterwards. The
                    // "initialized" line is logged only when it was null on entry.
                    if (FirebaseHolder.analytics == null) {
                        if (FirebaseHolder.analytics == null) {
                            val instance = FirebaseAnalytics.getInstance(context.applicationContext)
                            FirebaseHolder.analytics = instance
                        }
                        Log.i(  "EVENTS_LOGGING_TAG", "FirebaseAnalytics initialized")
                    }

                    val params = Bundle()
                    params.putString("ad_source", value)

                    // Any exception in this branch is swallowed, so a logging failure never
                    // reaches the caller.
                    FirebaseHolder.analytics?.logEvent("ad_loaded", params)
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
            1 ->
            {
                try {
                    if (FirebaseHolder.analytics == null) {
                        if (FirebaseHolder.analytics == null) {
                            val instance = FirebaseAnalytics.getInstance(context.applicationContext)
                            FirebaseHolder.analytics = instance
                        }
                        Log.i(  "EVENTS_LOGGING_TAG", "FirebaseAnalytics initialized")
                    }

                    val params = Bundle()
                    params.putString("placement", value)

                    FirebaseHolder.analytics?.logEvent("ad_impression_oppt", params)
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }
            0 ->
            {
                try {
                    if (FirebaseHolder.analytics == null) {
                        if (FirebaseHolder.analytics == null) {
                            val instance = FirebaseAnalytics.getInstance(context.applicationContext)
                            FirebaseHolder.analytics = instance
                        }
                        Log.i(  "EVENTS_LOGGING_TAG", "FirebaseAnalytics initialized")
                    }

                    val params = Bundle()
                    params.putString("error", TextHelper.truncate(90, value))

                    FirebaseHolder.analytics?.logEvent("ad_failed_to_load", params)
                } catch (e: Exception) {
                    // Analytics failures are ignored
                }
            }


            else -> {
                // value is both the event name and the input to BundleHelper.create.
                val bundle = BundleHelper.create(value, value)
                // The lateinit instance may not have been set yet
                val analytics = try {
                    AnalyticsHelper.myFirebaseAnalytics
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // This branch keeps its instance in AnalyticsHelper, not FirebaseHolder. When that
                // instance is unset, it is created here so the event is still logged.
                if (analytics != null) {
                    Log.i("ANAL_TAG", "postAnalytic: logged $value")
                    analytics.logEvent(value, bundle)
                } else {
                    val instance = FirebaseAnalytics.getInstance(context)
                    AnalyticsHelper.myFirebaseAnalytics = instance
                    instance.logEvent(value, bundle)
                    Log.i("ANAL_TAG", "postAnalytic: not initialized")
                }
            }
        }
    }
}
