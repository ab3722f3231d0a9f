package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a view model, cancelled when it is cleared. */
object ViewModelScopes {
    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
