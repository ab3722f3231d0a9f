package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.ui.shorts.ShortsFragment

private suspend fun ShortsFragment.collectFixtureState() {
    viewModel.shorts.collect(FixtureStateCollector(this, 6))
}

/**
 * Collection runs inside a block tied to the CREATED lifecycle state.
 */
suspend fun ShortsFragment.collectFixtureStateWhenCreated() {
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectFixtureState()
    }
}
