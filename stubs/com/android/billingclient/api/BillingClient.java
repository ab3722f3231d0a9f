// Stand-in for com.android.billingclient.api.BillingClient (Google Play Billing, not served by any
// registry). It answers as Play does for a user who has paid for nothing: no purchases, and every
// purchase flow ends with USER_CANCELED. The products asked for are listed as the store's catalogue
// (ProductDetails) holds them: base plans, offers and purchase options by their ids, plain prices.
// Only a test may hold a purchase, through testPurchases, which nothing in the app sets.
// Answers arrive on the main thread after the call returns, as Play's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BillingClient {

    /** Test hook: purchases owned per product type ("subs", "inapp"). Empty unless a test fills it. */
    public static final Map<String, List<Purchase>> testPurchases = new HashMap<>();

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            ProductDetails found = ProductDetails.find(product.productId, product.productType);
            if (found != null) details.add(found);
        }
        main.post(() -> responseListener.onProductDetailsResponse(
                result(BillingResponseCode.OK, ""), new QueryProductDetailsResult(details)));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> owned;
        synchronized (testPurchases) {
            List<Purchase> ofType = testPurchases.get(params.productType);
            owned = ofType == null ? new ArrayList<>() : new ArrayList<>(ofType);
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    // No purchase screen is shown: the flow ends as if the user closed it, unless a test holds a
    // purchase of the product, which is then reported as bought.
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
            ProductDetails details = p.productDetails;
            synchronized (testPurchases) {
                List<Purchase> ofType = testPurchases.get(details.getProductType());
                if (ofType == null) continue;
                for (Purchase purchase : ofType) {
                    if (purchase.getProducts().contains(details.getProductId())) bought.add(purchase);
                }
            }
        }
        if (bought.isEmpty()) {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "User canceled"), null));
        } else {
            main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), bought));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken, false);
        if (purchase != null) {
            purchase.acknowledged = true;
        }
        BillingResult res = purchase != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(res));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        Purchase purchase = find(params.purchaseToken, true);
        BillingResult res = purchase != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Purchase not found");
        main.post(() -> responseListener.onConsumeResponse(res, params.purchaseToken));
    }

    private static Purchase find(String token, boolean remove) {
        synchronized (testPurchases) {
            for (Map.Entry<String, List<Purchase>> entry : testPurchases.entrySet()) {
                for (Purchase purchase : entry.getValue()) {
                    if (purchase.getPurchaseToken().equals(token)) {
                        if (remove) {
                            List<Purchase> left = new ArrayList<>(entry.getValue());
                            left.remove(purchase);
                            entry.setValue(left);
                        }
                        return purchase;
                    }
                }
            }
        }
        return null;
    }
}
