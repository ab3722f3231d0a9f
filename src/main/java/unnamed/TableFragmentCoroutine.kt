/*
 * Collects TableFragment standings. Mode 0 feeds standingsState into FixtureStateCollector mode 7,
 * and any other mode reruns mode 0 inside repeatOnLifecycle while CREATED, so collection restarts
 * each time the lifecycle returns.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.ui.fixturedetails.TableFragment

class TableFragmentCoroutine(
    private val fragment: TableFragment,
    private val mode: Int,
) {
    suspend fun run() {
        when (mode) {
            0 -> fragment.viewModel.standingsState.collect(FixtureStateCollector(fragment, 7))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                TableFragmentCoroutine(fragment, 0).run()
            }
        }
    }
}
