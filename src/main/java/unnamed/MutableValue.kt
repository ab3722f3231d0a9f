package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow whose value is set with [update]. */
class MutableValue<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun update(value: T) {
        this.value = value
    }
}
