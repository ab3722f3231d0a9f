// Stand-in for com.android.billingclient.api.ProductDetailsResponseListener (Google Play Billing 8).
package com.android.billingclient.api;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult result);
}
