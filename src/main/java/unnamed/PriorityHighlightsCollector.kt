package unnamed

import com.example.footballlovers2.ui.highlights.PriorityTeamsHighlightsFragment

class PriorityHighlightsCollector(
    private val kind: Int,
    private val fragment: PriorityTeamsHighlightsFragment
) {

    /**
     * Kind 0 collects right away. Other kinds collect only while the view lifecycle is at least
     * STARTED.
     */
    suspend fun run() {
        when (kind) {
            0 -> {
                collectTeams()
            }

            else -> {
                fragment.viewLifecycleOwner.runWhileAtLeast(LifecycleStage.STARTED) {
                    collectTeams()
                }
            }
        }
    }

    private suspend fun collectTeams() {
        val flow = fragment.viewModel.highlightsState
        // Collection is tied to the fragment's viewModel state flow.
        val action = TaskCoroutine(fragment, null, 15)
        flow.collectLatestValues(action)
    }
}
