package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The owner's scope, under the name LineUpFragment gives it. */
fun LifecycleScopes.scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = of(owner)

/** Runs block once the owner is created, suspended while it is below that state. */
@Suppress("DEPRECATION")
fun LifecycleCoroutineScope.launchWhenReady(block: suspend (CoroutineScope) -> Any?): Job = launchWhenCreated { block(this) }
