package unnamed

import com.example.footballlovers2.ui.fixturedetails.TableFragment

// Supplies the host activity's ViewModel store, creation extras or factory, or the fragment itself.
class ActivityStoreSupplier(private val fragment: TableFragment, private val mode: Int) : (() -> Any?) {
    /**
     * Modes 0 to 2 read from the host activity, so the ViewModel is shared with it.
     * requireActivity throws when the fragment is detached. Any other mode returns the fragment.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return fragment.requireActivity().viewModelStore
            }
            1 -> {
                return fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                return fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                return fragment
            }
        }
    }

}
