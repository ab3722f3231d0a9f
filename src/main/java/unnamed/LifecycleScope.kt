package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The coroutine scope of a lifecycle owner (a fragment or activity), cancelled when it is destroyed. */
class LifecycleScope private constructor(private val scope: LifecycleCoroutineScope) : CoroutineScope by scope {
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    companion object {
        fun of(owner: LifecycleOwner): LifecycleScope = LifecycleScope(owner.lifecycleScope)
    }
}
