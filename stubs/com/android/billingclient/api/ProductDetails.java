// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing): a product the
// app asked for, listed under its own id with a plain price. A subscription has one base plan,
// named like the product and without an offer; a one-time product has one purchase option.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    static final String PRICE = "$1.99";
    static final long PRICE_MICROS = 1_990_000L;
    static final String CURRENCY = "USD";

    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return productId;
    }

    public String getName() {
        return productId;
    }

    public List<OneTimePurchaseOfferDetails> getOneTimePurchaseOfferDetailsList() {
        if (!BillingClient.ProductType.INAPP.equals(productType)) return null;
        return Collections.singletonList(new OneTimePurchaseOfferDetails(productId));
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) return null;
        return Collections.singletonList(new SubscriptionOfferDetails(productId));
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String productId;

        OneTimePurchaseOfferDetails(String productId) {
            this.productId = productId;
        }

        public String getOfferId() {
            return null;
        }

        public String getPurchaseOptionId() {
            return productId;
        }

        public String getOfferToken() {
            return "offer-token:" + productId;
        }

        public String getFormattedPrice() {
            return PRICE;
        }

        public long getPriceAmountMicros() {
            return PRICE_MICROS;
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String basePlanId;

        SubscriptionOfferDetails(String basePlanId) {
            this.basePlanId = basePlanId;
        }

        public String getBasePlanId() {
            return basePlanId;
        }

        public String getOfferId() {
            return null;
        }

        public String getOfferToken() {
            return "offer-token:" + basePlanId;
        }

        public PricingPhases getPricingPhases() {
            return new PricingPhases();
        }
    }

    public static final class PricingPhases {
        public List<PricingPhase> getPricingPhaseList() {
            return Collections.singletonList(new PricingPhase());
        }
    }

    public static final class PricingPhase {
        public String getFormattedPrice() {
            return PRICE;
        }

        public long getPriceAmountMicros() {
            return PRICE_MICROS;
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }
    }
}
