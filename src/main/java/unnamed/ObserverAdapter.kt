package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [action]; [id] names the caller's lambda only. */
class ObserverAdapter<T>(private val action: (T) -> Any?, private val id: Int) : Observer<T> {
    override fun onChanged(value: T) {
        action(value)
    }
}
