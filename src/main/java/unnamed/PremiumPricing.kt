package unnamed

import androidx.fragment.app.FragmentActivity

/** The World Cup pass's price as the store lists it. */
object PremiumPricing {

    /** Shows the pass's price in the holder's price view; empty while the store lists none. */
    @JvmStatic
    fun load(activity: FragmentActivity, holder: AlarmItemHolder) {
        val plan = PlanType.FIFA_PLAN
        holder.priceView.text = ProductLookup().lookupInAppPlan(plan.productId, plan.offerId, plan.basePlanId)?.price.orEmpty()
    }
}
