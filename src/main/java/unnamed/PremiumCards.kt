package unnamed

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Shows a screen's two premium cards: nothing for a premium user; otherwise the premium card, and
 * the World Cup card when the remote settings offer it (a tap on it runs onCardClick).
 */
fun UiHelpers.loadBanner(activity: Activity, worldCupCard: FifaPremiumCardBinding, premiumCard: ConstraintLayout, onCardClick: () -> Any?) {
    BillingHelper.initPremiumCache(activity)
    if (BillingHelper.isPremium) {
        worldCupCard.root.visibility = View.GONE
        premiumCard.visibility = View.GONE
        return
    }
    premiumCard.visibility = View.VISIBLE
    worldCupCard.root.visibility = if (AppConfig.showFifaFixturePremiumCard) View.VISIBLE else View.GONE
    worldCupCard.root.setOnClickListener(DebouncedClickListener(700L) { onCardClick() })
}
