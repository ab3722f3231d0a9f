package unnamed

import android.util.Log

/** The billing messages, written to the log under one tag. */
object BillingLogger {
    private const val TAG = "BillingLogger"

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }
}
