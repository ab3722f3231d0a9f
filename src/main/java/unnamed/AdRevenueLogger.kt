package unnamed

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Reports a paid ad impression's revenue to Firebase Analytics as an ad_impression event. */
object AdRevenueLogger {

    @JvmStatic
    fun logPaidEvent(context: Context, currency: String, revenue: Double) {
        val params = Bundle().apply {
            putString("currency", currency)
            putDouble("value", revenue)
        }
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params)
    }
}
