package unnamed

import android.app.Activity
import com.funsol.iap.billing.model.ErrorType

/**
 * The app's billing listener, set by BillingHelper.initialize: once the owned purchases are
 * fetched, and after a completed purchase, the premium status is checked again for [activity].
 * Errors are only logged. [flag] is passed false by BillingHelper and read by nothing.
 */
class BillingStateUpdater(
    private val manager: BillingManager,
    private val activity: Activity,
    @Suppress("UNUSED_PARAMETER") flag: Boolean
) : BillingState.Listener {

    override fun onError(error: ErrorType) {
        BillingLogger.log("Billing error: $error")
    }

    override fun onPurchaseError(error: ErrorType) {
        BillingLogger.log("Purchase error: $error")
    }

    override fun onPurchaseSuccess(purchases: List<FunsolPurchase>) {
        BillingHelper.persistFifaPurchase(purchases)
        BillingHelper.checkPremiumStatus(manager, activity)
    }

    override fun onPurchasesFetched() {
        BillingHelper.checkPremiumStatus(manager, activity)
    }
}
