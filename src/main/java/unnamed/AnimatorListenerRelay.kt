package unnamed

import android.animation.AnimatorListenerAdapter

/** The listener added to every registered animator. */
class AnimatorListenerRelay : AnimatorListenerAdapter()

/** The handle kept for each registered animator. */
class AnimatorHandle
