package unnamed

import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment
import kotlin.jvm.internal.Lambda

// Supplies the host activity's view model store (0), creation extras (1) or view model factory (any other kind)
class ActivityViewModelLambda(
    @JvmField val fragment: PriorityTeamsHighlightsFragment,
    @JvmField val kind: Int
) : Lambda<Any>(0), Function0<Any> {

    /**
     * Every kind goes through requireActivity, so invoking this throws while the fragment is not
     * attached to an activity.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
