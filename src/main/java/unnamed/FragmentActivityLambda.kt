/*
 * Lazily supplies the hosting activity's view-model store, creation extras or provider factory,
 * chosen by type.
 */
package unnamed

import com.example.footballlovers2.ui.highlights.HighlightsFragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FragmentActivityLambda(val fragment: HighlightsFragment, val type: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // type 0 gives the store, 1 the creation extras, and any other value the factory;
        // requireActivity throws when the fragment is detached.
        return when(type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
