package unnamed

import androidx.lifecycle.MutableLiveData

/** A screen's observable value: androidx's MutableLiveData. */
typealias MutableValue<T> = MutableLiveData<T>
