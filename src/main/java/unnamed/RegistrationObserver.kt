package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** An observer that registers itself on its own [lifecycle] (as androidx's lifecycle coroutine scope does). */
interface RegistrationObserver : LifecycleObserver {
    val lifecycle: Lifecycle
}
