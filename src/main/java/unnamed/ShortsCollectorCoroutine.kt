package unnamed

import com.example.footballlovers2.ui.shorts.ShortsFragment

private suspend fun ShortsFragment.collectFixtureState() {
    viewModel.fixtureState.delegate.collect(FixtureStateCollector(this, 6))
}

/**
 * Collection runs inside a block tied to the CREATED lifecycle state.
 */
suspend fun ShortsFragment.collectFixtureStateWhenCreated() {
    LifecycleRepeater.repeatOnLifecycle(this, LifecycleState.CREATED) {
        collectFixtureState()
    }
}
