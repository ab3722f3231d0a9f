package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.ui.fifa_world_cup.FifaWorldCupFragment
import kotlinx.coroutines.CoroutineScope

/**
 * With kind 0 this collects fixturesState directly. Any other kind wraps kind 0 in
 * repeatOnLifecycle(CREATED), so collection restarts each time the fragment reaches CREATED.
 */
class FifaWorldCupFlowCollector(
    private val kind: Int,
    private val fragment: FifaWorldCupFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = fragment
        when (kind) {
            0 -> fragment.fixturesViewModel.fixturesState.collect(FixtureStateCollector(fragment, 1))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.CREATED, FifaWorldCupFlowCollector(0, fragment))
        }
    }
}
