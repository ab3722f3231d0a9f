package unnamed

import androidx.fragment.app.Fragment

/**
 * What a fragment's view-model delegate needs, by kind: 0 the activity's ViewModelStore, 1 its
 * creation extras, 2 its factory (a view model shared by the activity's screens); 3, 4 and 5 the
 * same of the fragment itself.
 */
class InfoViewModelProducer<T>(val fragment: Fragment, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.viewModelStore
        4 -> fragment.defaultViewModelCreationExtras
        else -> fragment.defaultViewModelProviderFactory
    } as T
}

/** The same producers under the name LineUpFragment gives them. */
typealias LineUpViewModelProducer<T> = InfoViewModelProducer<T>
