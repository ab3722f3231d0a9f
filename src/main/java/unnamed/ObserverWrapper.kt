package unnamed

import androidx.lifecycle.Observer

/** A LiveData observer that hands each value to [onChanged]; [id] only tells the observers apart. */
class ObserverWrapper(private val onChanged: (Any?) -> Unit, val id: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        onChanged.invoke(value)
    }
}
