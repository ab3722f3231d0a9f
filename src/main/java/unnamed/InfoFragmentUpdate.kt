package unnamed

import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.soccer.football.livescores.news.R
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the vote just saved on the info tab's poll; [kind] is the answer: 3 the home team, 4 the
 * visitor, 5 a draw. The chosen button is marked and the others cleared.
 */
class InfoFragmentUpdate(
    private val fragment: InfoFragment,
    private val completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        val binding = fragment.binding
        val chosen = when (kind) {
            3 -> binding.firstTitle
            4 -> binding.secondTitle
            else -> binding.actionButton
        }
        listOf(binding.firstTitle, binding.secondTitle, binding.actionButton).forEach {
            it.setBackgroundColor(ReceiverRegistry.getColor(context, if (it === chosen) R.color.app_green else R.color.black_500))
        }
    }
}
