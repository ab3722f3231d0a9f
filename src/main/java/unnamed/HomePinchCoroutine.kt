/*
 * Runs one of several coroutine bodies for HomeFragment, chosen by mode. Modes 2, 4 and the
 * default wrap another mode in repeatOnLifecycle: 2 restarts mode 1 (fixture updates) while
 * CREATED, 4 restarts mode 3 (fixtures state) while STARTED, and the default restarts mode 5
 * (matches state) while CREATED. Mode 0 handles a pinch by collapsing or expanding every group of
 * the matches list. It uses fragment.startupHandled as a busy flag, so a pinch that arrives during
 * the 300 ms hold is ignored.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.ui.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

class HomePinchCoroutine(
    private val fragment: HomeFragment,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The continuation argument is ignored; this overload only forwards fragment and mode.
     */
    constructor(fragment: HomeFragment, completion: Continuation<*>?, mode: Int) : this(fragment, mode)

    /**
     * run returns Unit, so every call yields Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = run()

    suspend fun run() {
        when (mode) {
            0 -> pinchToggle()
            1 -> collectExpandLabels()
            // A fresh mode-1 instance runs on each restart, so collection is cancelled when the
            // lifecycle falls below CREATED and starts again when it returns.
            2 -> fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                HomePinchCoroutine(fragment, 1).run()
            }
            3 -> fragment.homeViewModel.fixturesState.collect(HomeFixturesEmitter(fragment, 0))
            4 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                HomePinchCoroutine(fragment, 3).run()
            }
            5 -> fragment.homeViewModel.matchesState.collect(HomeFixturesEmitter(fragment, 1))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
                HomePinchCoroutine(fragment, 5).run()
            }
        }
    }

    // Pinching in (scale below 1) collapses every group, pinching out expands them.
    private suspend fun pinchToggle() {
        // pinchScale is read only after this 100 ms delay.
        delay(100)
        if (fragment.pinchScale < 1.0f) {
            // Collapsing happens only when no toggle is in progress.
            if (!fragment.startupHandled) {
                fragment.startupHandled = true
                fragment.tutorialShown = true
                // Positions come from the section indices, so they must match the list view's
                // group order.
                for ((index, _) in fragment.followUpViewModel.buffer.withIndex()) {
                    if (fragment.binding.matchesList.isGroupExpanded(index))
                        fragment.binding.matchesList.collapseGroup(index)
                }
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    activity.logEvent("home_pinch_to_collapse")
                }
                // Holding the flag for 300 ms makes any other pinch in that window do nothing.
                delay(300)
                fragment.startupHandled = false
            }
        } else if (fragment.startupHandled == false) {
            fragment.startupHandled = true
            fragment.tutorialShown = false
            for ((index, _) in fragment.followUpViewModel.buffer.withIndex()) {
                if (!fragment.binding.matchesList.isGroupExpanded(index))
                    fragment.binding.matchesList.expandGroup(index)
            }
            val activity = fragment.activity
            if (activity != null && activity is MainActivity) {
                activity.logEvent("home_pinch_to_expand")
            }
            delay(300)
            fragment.startupHandled = false
        }
    }

    private suspend fun collectExpandLabels() {
        fragment.homeViewModel.fixtureUpdates.collectLatest {
            // A new block is built for each emission, and collectLatest cancels the previous body
            // when a newer update arrives.
            FixtureUpdateBlock(fragment, null, 14).invoke(it)
        }
    }
}
