package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** A view model's own scope (viewModelScope), cancelled when the view model is cleared. */
object ViewModelScopes {
    @JvmStatic
    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
