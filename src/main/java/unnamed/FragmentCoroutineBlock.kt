package unnamed

import android.view.View
import com.example.footballlovers2.ui.fixturedetails.InfoFragment
import com.example.footballlovers2.ui.fixturedetails.LineUpFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies of the match tabs; [kind] picks one (SwitchSuspendLambda holds the same two
 * under these numbers). 4 puts the lock over the info tab's predictions unless the user is
 * premium; 8 keeps the line-up tab's list of squad players up to date.
 */
class FragmentCoroutineBlock(
    private val target: Any,
    private val completion: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            4 -> {
                val fragment = target as InfoFragment
                fragment.binding.groupPremium.visibility = if (BillingHelper.isPremium) View.GONE else View.VISIBLE
            }
            8 -> {
                val fragment = target as LineUpFragment
                (fragment.lineUpViewModelLazy.value as LineUpViewModel).playersState.collect { squad ->
                    fragment.homePlayers.clear()
                    squad?.data?.let { fragment.homePlayers.addAll(it) }
                }
            }
        }
        return Unit
    }
}
