package unnamed

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/** The view models' base: a view model holding the Application. */
typealias BaseViewModel = AndroidViewModel

/** A value the screens observe (LiveData that the view models set or post). */
typealias MutableState<T> = MutableLiveData<T>

typealias ObservableValue<T> = MutableLiveData<T>
