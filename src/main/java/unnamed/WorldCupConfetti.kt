package unnamed

import android.app.Activity

/**
 * The World Cup final celebration. The confetti overlay itself is ActionDispatcher's case 11,
 * whose confetti engine (ConfettiView, PartySystem, the emitters) is not in the tree yet; here
 * the screen is marked as celebrated, as that case does, so it is offered once.
 */
object WorldCupConfetti {
    fun show(activity: Activity, preferences: AdManagerState, screen: ConfettiScreen) {
        if (activity.isFinishing || activity.isDestroyed) return
        val key = when (screen) {
            ConfettiScreen.FIXTURE_DETAILS -> "world_cup_confetti_fixture_details_shown"
            ConfettiScreen.FIFA_ACTIVITY -> "world_cup_confetti_fifa_activity_shown"
        }
        preferences.preferences.edit().putBoolean(key, true).apply()
    }
}
