package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.soccer.football.livescores.news.R

/** The paywall variants of the remote settings, and the texts of the FIFA premium card. */
object FlagConverter {

    /** The paywall variants PremiumActivity knows; any other value means the default paywall, 0. */
    private val paywallVariants = setOf(0, 1, 2, 4, 5)

    /** A remote variant value as the variant it names. */
    @JvmStatic
    fun fromValue(value: Int): Int = if (value in paywallVariants) value else 0

    /** A variant handed to PremiumActivity as the paywall it opens. */
    @JvmStatic
    fun toPaywallVariant(value: Int): Int = fromValue(value)

    @JvmStatic
    fun getTitle(context: Context): CharSequence = context.getString(R.string.paywall_fifa_title)

    /**
     * Shows the price of the FIFA plan, as Play lists it, in the card's price views; without a
     * price the price group is hidden.
     */
    @JvmStatic
    fun bindPrices(activity: Activity, views: PriceViews) {
        val plan = PlanType.FIFA_PLAN
        val price = ProductLookup().lookupInAppPlan(plan.productId, plan.offerId, plan.basePlanId)?.price
        if (price.isNullOrBlank()) {
            views.priceGroup.visibility = View.GONE
            return
        }
        views.priceGroup.visibility = View.VISIBLE
        views.originalPrice.visibility = View.GONE
        views.offerBadge.visibility = View.GONE
        views.offerPrice.text = price
        views.offerPrice.setTextColor(ContextCompat.getColor(activity, views.priceColorRes))
    }
}
