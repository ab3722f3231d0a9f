package unnamed

import android.view.View

/** Holds a view that SwitchSuspendLambda case 14 shows after a delay. */
interface DelayedRevealHolder {
    val revealView: View
}
