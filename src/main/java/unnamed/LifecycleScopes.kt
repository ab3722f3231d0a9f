package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** A lifecycle owner's coroutine scope, cancelled when the owner is destroyed. */
class LifecycleScopes private constructor(private val scope: LifecycleCoroutineScope) {

    /** Runs block once the owner is created, suspended while it is below that state. */
    @Suppress("DEPRECATION")
    fun launchWhenReady(block: suspend (CoroutineScope) -> Any?): Job = scope.launchWhenCreated { block(this) }

    companion object {
        @JvmStatic
        fun scopeOf(owner: LifecycleOwner): LifecycleScopes = LifecycleScopes(owner.lifecycleScope)
    }
}
