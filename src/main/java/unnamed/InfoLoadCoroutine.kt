package unnamed

import com.example.footballlovers2.database.appdb.PollData
import com.example.footballlovers2.models.fixturesResponseNew.DataInfoFX
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InfoLoadCoroutine(
    private val fragment: InfoFragment,
    private val choice: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Choice 0 is the home team and 1 is the visitor team. Any other value records a draw.
        when (choice) {
            0 -> vote("Home team", 3)
            1 -> vote("Visitor team", 4)
            else -> vote("Draw", 5)
        }
    }

    // Saves the poll answer for the current fixture, then updates the screen on the main thread
    private suspend fun vote(answer: String, updateKind: Int) {
        // Without team details or an id, nothing is saved and the screen is not updated.
        val info: DataInfoFX = fragment.viewModel.fixtureInfo ?: return
        val teamId = info.id?.toInt() ?: return

        // If infoContent is null, the save is skipped but the screen update still runs.
        fragment.infoContent?.savePoll(PollData(teamId, answer))

        withContext(Dispatchers.Main, InfoFragmentUpdate(fragment, null, updateKind))
    }
}
