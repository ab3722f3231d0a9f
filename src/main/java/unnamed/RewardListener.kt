package unnamed

import android.view.View
import com.example.footballlovers2.ui.fixturedetails.InfoFragment

/**
 * Told whether a rewarded ad was watched (or premium made it unnecessary); [kind] picks what it
 * opens. 0 opens the info tab's predictions.
 */
class RewardListener(private val target: Any, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(rewarded: Boolean) {
        if (!rewarded) return
        when (kind) {
            0 -> (target as InfoFragment).binding.groupPremium.visibility = View.GONE
        }
    }
}
