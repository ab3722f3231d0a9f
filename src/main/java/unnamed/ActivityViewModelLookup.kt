/*
 * Returns, on each call, a part of the fragment's host activity chosen by kind: its view-model
 * store, default creation extras or default factory.
 */
package unnamed

class ActivityViewModelLookup(
    private val fragment: FixtureFragment,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0, 3 -> fragment.requireActivity().viewModelStore
            1, 4 -> fragment.requireActivity()
                .defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
