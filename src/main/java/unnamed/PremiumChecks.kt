package unnamed

import android.content.Context

/** Whether the FIFA whole-app premium still counts. */
object PremiumChecks {

    /**
     * True until the end time SplashActivity stores ("fifa_whole_premium_end_epoch"); false when
     * none is stored.
     */
    @JvmStatic
    fun isEligible(context: Context): Boolean {
        val prefs = context.getSharedPreferences("FOOTBALL_V3", Context.MODE_PRIVATE)
        return System.currentTimeMillis() <= prefs.getLong("fifa_whole_premium_end_epoch", 0L)
    }
}
