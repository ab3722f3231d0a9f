package unnamed

import androidx.fragment.app.Fragment

/**
 * The store (kinds 0 and 3), creation extras (1 and 4) or factory (any other kind) of the host
 * activity, for a view model that the fragment shares with its activity.
 */
class ViewModelProducer<T>(private val fragment: Fragment, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0, 3 -> fragment.requireActivity().viewModelStore
        1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    } as T
}
