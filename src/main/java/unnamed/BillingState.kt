package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.funsol.iap.billing.model.ErrorType

/**
 * The billing state shared by BillingHelper, BillingManager and their listeners: the Play client,
 * the product ids to query, the product details and prices found, and the purchases Play reports.
 * Everything here lives for the process; BillingHelper.refreshPremiumStatus clears it.
 */
object BillingState {
    @JvmField var billingClient: BillingClient? = null
    @JvmField var isConnected = false
    @JvmField var isSetup = false
    @JvmField var purchaseListener: PurchasesUpdatedListener? = null
    @JvmField var listener: Listener? = null

    /** The product being bought: set when a purchase flow is launched. */
    @JvmField var pendingProductInfo: PurchaseProductInfo? = null

    /** The purchased_products row saved for the purchase in progress, if any. */
    @JvmField var purchaseRecord: PurchasedProduct? = null

    /** Subscription product ids and in-app product ids to query. */
    @JvmField val subsPlanIds: Lazy<MutableList<String>> = lazy { mutableListOf() }
    @JvmField val purchaseOfferIds: Lazy<MutableList<String>> = lazy { mutableListOf() }

    /** In-app product ids that are consumed once bought. */
    @JvmField val consumableProductIds: Lazy<MutableList<String>> = lazy { mutableListOf() }

    /** Product details found for the subscription and in-app ids. */
    @JvmField val subscriptionDetails: Lazy<MutableList<ProductDetails>> = lazy { mutableListOf() }
    @JvmField val inAppDetails: Lazy<MutableList<ProductDetails>> = lazy { mutableListOf() }

    /** Purchased subscriptions and purchased in-app products, as Play reports them. */
    @JvmField val activePurchases: Lazy<MutableList<Purchase>> = lazy { mutableListOf() }
    @JvmField val inAppPurchases: Lazy<MutableList<Purchase>> = lazy { mutableListOf() }

    private val products = mutableListOf<PurchaseProductInfo>()

    /** One price entry per base plan or purchase option and offer of the products found. */
    @JvmStatic
    fun cachedProducts(): MutableList<PurchaseProductInfo> = products

    /** What the billing code reports to the app (BillingStateUpdater). */
    interface Listener {
        fun onError(error: ErrorType)
        fun onPurchaseError(error: ErrorType)
        fun onPurchaseSuccess(purchases: List<FunsolPurchase>)

        /** The owned purchases have been fetched from Play after connecting. */
        fun onPurchasesFetched()
    }
}
