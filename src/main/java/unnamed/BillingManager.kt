/*
 * Starts Google Play purchase flows for subscriptions and one-time products, and reports premium
 * status and ownership from purchase lists kept in BillingState. Both launch paths follow the same
 * order. They require the shared billing client, look up product details and a price record
 * through productHelper, and choose an offer token. They then launch the flow and store a
 * PurchaseProductInfo as BillingState.pendingProductInfo. Most failures go to
 * BillingState.listener as an ErrorType, are logged, and end the call before launch; a missing
 * subscription offer instead falls back to the plain base plan.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.funsol.iap.billing.model.ErrorType

class BillingManager(val activity: Activity) {
    val productLookup = ProductLookup()
    @JvmField val productHelper = BillingPurchaseHandler()
    @JvmField val billingClientWrapper = BillingClientWrapper(this)
    /**
     * Kept in device-protected storage, so it can be read before the user first unlocks the device
     * after a reboot; savePremiumStatus writes is_premium_user here.
     */
    val preferences: SharedPreferences =
        activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", Context.MODE_PRIVATE)

    /** Told of a purchase once its record is stored. */
    @JvmField var purchaseCallback: PurchaseCallback? = null

    /**
     * A single-method interface, so a Kotlin lambda can be assigned to purchaseCallback.
     */
    fun interface PurchaseCallback {
        fun onPurchased(purchase: Purchase, type: String)
    }

    fun launchSubscriptionPurchase(
        activity: Activity,
        basePlanId: String,
        offerId: String?
    ) {
        // A var because a missing offer is retried below with null, falling back to the base plan.
        var currentOfferId = offerId
        val priceLookup = productHelper.priceLookup
        val billingClient = BillingState.billingClient
        if (billingClient == null) {
            BillingLogger.log("Billing client is null while attempting purchase")
            BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
            return
        }
        var productDetails =
            productHelper.productDetailsHelper.findProductDetails(basePlanId, currentOfferId, null, "subs")
        var inAppProductPrice =
            priceLookup.lookup(basePlanId, currentOfferId)

        // A requested offer without product details is reported as OFFER_NOT_EXIST, yet the
        // purchase goes on: both lookups repeat with a null offer. Example: basePlanId "monthly"
        // with missing offerId "trial" calls onError once, then launches "monthly" alone if it
        // exists.
        if (productDetails == null && currentOfferId != null) {
            BillingState.listener?.onError(ErrorType.OFFER_NOT_EXIST)
            BillingLogger.log("The offer id: $currentOfferId doesn't exist for basePlanId: $basePlanId on Play Console")
            currentOfferId = null
            productDetails = productHelper.productDetailsHelper.findProductDetails(
                basePlanId,
                currentOfferId,
                null,
                "subs"
            )
            inAppProductPrice =
                priceLookup.lookup(basePlanId, currentOfferId)
        }

        if (productDetails == null) {
            BillingState.listener?.onError(ErrorType.PRODUCT_NOT_EXIST)
            BillingLogger.log("Billing client cannot launch billing flow because product details for basePlanId: $basePlanId are missing")
            return
        }

        val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> =
            ArrayList()
        // Subscriptions need the token of the entry whose basePlanId and offerId both match; with
        // currentOfferId null this selects the base-plan entry that has no offer id. Other cases
        // are sent without a token.
        if ((productDetails.productType == "subs") && productDetails.subscriptionOfferDetails != null
        ) {
            val offerToken = productDetails.subscriptionOfferDetails
                ?.firstOrNull { it.basePlanId == basePlanId && it.offerId == currentOfferId }
                ?.offerToken
                ?: run {
                    BillingLogger.log("No offer found for basePlanId: $basePlanId and offerId: ${currentOfferId ?: "null"}")
                    ""
                }

            // The empty string from the elvis branch marks a missing token and aborts with
            // OFFER_NOT_EXIST.
            if (offerToken.isBlank()) {
                BillingState.listener?.onError(ErrorType.OFFER_NOT_EXIST)
                BillingLogger.log("The offer id: ${offerId} doesn't seem to exist on Play Console")
                return
            }

            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken)
                    .build()
            )
        } else {
            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
            )
        }

        val billingFlowParams: BillingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // The flow is launched before the price record is saved, and the returned result is not
        // checked here.
        billingClient.launchBillingFlow(activity, billingFlowParams)


        // Saved only when the price lookup found a record; otherwise pendingProductInfo keeps its
        // earlier value. Title and type come from the product details, price fields from the
        // lookup.
        inAppProductPrice?.let {
            BillingState.pendingProductInfo = PurchaseProductInfo(
                it.productId,
                it.basePlanId,
                it.offerId,
                productDetails.title,
                productDetails.productType,
                it.price,
                it.priceMicro,
                it.currencyCode
            )
        }
    }

    /**
     * Delegates with mask 0, so both optional ids reach the companion method unchanged; they
     * default to null.
     */
    fun launchInAppPurchase(activity: Activity, productId: String, offerId: String? = null, purchaseOptionId: String? = null) =
        launchInAppPurchase(this, activity, productId, offerId, purchaseOptionId, 0)

    companion object {
        // Premium while either purchase list is non-empty; apply() writes the flag asynchronously.
        fun savePremiumStatus(self: BillingManager) {
            val isPremium =
                BillingState.activePurchases.value.isNotEmpty() || BillingState.inAppPurchases.value.isNotEmpty()
            self.preferences.edit().putBoolean("is_premium_user", isPremium).apply()
        }

        fun launchInAppPurchase(
            self: BillingManager,
            activity: Activity,
            productId: String,
            offerId: String?,
            purchaseOptionId: String?,
            mask: Int
        ) {
            var offerId: String? = offerId
            var purchaseOptionId: String? = purchaseOptionId
            // Bit 4 of mask discards offerId and bit 8 discards purchaseOptionId before any
            // lookup.
            if ((mask and 4) != 0) {
                offerId = null
            }
            if ((mask and 8) != 0) {
                purchaseOptionId = null
            }

            val productHelper = self.productHelper
            val productDetailsHelper = productHelper.productDetailsHelper
            val billingClient = BillingState.billingClient

            if (billingClient == null) {
                BillingLogger.log("Error: Billing client is null.")
                BillingState.listener?.onError(ErrorType.SERVICE_DISCONNECTED)
                return
            }

            val productDetails = productDetailsHelper.findProductDetails(productId, offerId, purchaseOptionId, "inapp")
            val billingConfig = productHelper.priceLookup.lookupInAppPlan(productId, offerId, purchaseOptionId)

            if (productDetails == null) {
                BillingLogger.log("Error: IN-APP product details missing for product ID: $productId")
                BillingState.listener?.onError(ErrorType.PRODUCT_NOT_EXIST)
                return
            }
            // A null result means no one-time offer matches the given ids.
            val currentOffer = productDetailsHelper.findOneTimeOffer(productDetails, offerId, purchaseOptionId)
            if (currentOffer == null) {
                BillingState.listener?.onError(ErrorType.OFFER_NOT_EXIST)
                BillingLogger.log("No eligible one-time offer found for productId: $productId, offerId: $offerId, purchaseOptionId: $purchaseOptionId")
                return
            }
            // A null token becomes empty and reaches the final OFFER_NOT_EXIST branch, which logs
            // nothing.
            val offerToken = currentOffer.offerToken.orEmpty()
            if (offerToken.isNotBlank()) {
                // Re-checks that the chosen token is still among the product's one-time offers;
                // otherwise the launch is refused with ITEM_UNAVAILABLE.
                val offerStillEligible = productDetailsHelper.oneTimeOffers(productDetails).any { it.offerToken == offerToken }
                if (offerStillEligible) {
                    val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                    // One product per flow, with the offer price declared as not personalized.
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(listOf(productDetailsParams))
                        .setIsOfferPersonalized(false)
                        .build()
                    billingClient.launchBillingFlow(activity, billingFlowParams)
                    if (billingConfig != null) {
                        BillingState.pendingProductInfo = PurchaseProductInfo(
                            billingConfig.productId,
                            billingConfig.basePlanId,
                            billingConfig.offerId,
                            productDetails.title,
                            productDetails.productType,
                            billingConfig.price,
                            billingConfig.priceMicro,
                            billingConfig.currencyCode
                        )
                    }
                    BillingLogger.log("Initiating purchase for IN-APP product: $productId (offerId: $offerId, purchaseOptionId: $purchaseOptionId)")
                } else {
                    BillingState.listener?.onError(ErrorType.ITEM_UNAVAILABLE)
                    BillingLogger.log("One-time offer no longer eligible at launch for productId: $productId, offerId: $offerId, purchaseOptionId: $purchaseOptionId")
                }
            } else {
                BillingState.listener?.onError(ErrorType.OFFER_NOT_EXIST)
            }
        }

        /** Whether an owned subscription or in-app purchase lists [productId]. */
        fun isProductPurchased(productId: String): Boolean {
            // Joins both lists and looks for a purchase whose products include productId; empty
            // lists give false.
            return (BillingState.activePurchases.value + BillingState.inAppPurchases.value).any { purchase ->
                purchase.products.any { it == productId }
            }
        }
    }
}
