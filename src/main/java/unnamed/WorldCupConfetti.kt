package unnamed

import android.app.Activity

/**
 * The World Cup final celebration: the confetti overlay over the window, and the screen marked as
 * celebrated so it is offered once (ActionDispatcher's case 11).
 */
object WorldCupConfetti {
    fun show(activity: Activity, preferences: AdManagerState, screen: ConfettiScreen) {
        ActionDispatcher(activity, preferences, screen, 11).run()
    }
}
