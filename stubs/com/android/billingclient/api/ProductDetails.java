// Stand-in for com.android.billingclient.api.ProductDetails (Google Play Billing): a product the
// app asked for, as the store lists it. The store's products are the CATALOGUE below: each
// subscription with its base plans and their offers, each one-time product with its purchase
// option, every entry with a plain price. A product that is not in the catalogue is not listed.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {
    static final String CURRENCY = "USD";

    /**
     * One line a plan: product id, product type, base plan id (subscription) or purchase option
     * id (one-time product), offer id (null: the plan itself), the price of the offer's first
     * phase and the plan's own price, in micros.
     */
    private static final Object[][] CATALOGUE = {
            {"subs_plans", "subs", "weekly", null, 1_990_000L, 1_990_000L},
            {"subs_plans", "subs", "month", null, 4_990_000L, 4_990_000L},
            {"subs_plans", "subs", "yearly", null, 29_990_000L, 29_990_000L},
            {"subscription_offers", "subs", "weekly-1", null, 1_990_000L, 1_990_000L},
            {"subscription_offers", "subs", "weekly-1", "3day-free-trial", 0L, 1_990_000L},
            {"subscription_offers", "subs", "weekly-2", null, 1_990_000L, 1_990_000L},
            {"subscription_offers", "subs", "weekly-2", "50-off", 990_000L, 1_990_000L},
            {"purchase_offers", "inapp", "purchase-offers", null, 9_990_000L, 9_990_000L},
            {"fifa_whole_premium", "inapp", "fifa-whole-premium", null, 4_990_000L, 4_990_000L},
    };

    private final String productId;
    private final String productType;

    private ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    /** The product as the catalogue lists it, or null when the store has no such product. */
    static ProductDetails find(String productId, String productType) {
        for (Object[] line : CATALOGUE) {
            if (line[0].equals(productId) && line[1].equals(productType)) {
                return new ProductDetails(productId, productType);
            }
        }
        return null;
    }

    private List<Object[]> plans() {
        List<Object[]> plans = new ArrayList<>();
        for (Object[] line : CATALOGUE) {
            if (line[0].equals(productId) && line[1].equals(productType)) plans.add(line);
        }
        return plans;
    }

    static String formatPrice(long micros) {
        return micros == 0L ? "Free" : String.format(Locale.US, "$%.2f", micros / 1_000_000.0);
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
        List<OneTimePurchaseOfferDetails> list = new ArrayList<>();
        for (Object[] plan : plans()) list.add(new OneTimePurchaseOfferDetails(productId, plan));
        return list;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) return null;
        List<SubscriptionOfferDetails> list = new ArrayList<>();
        for (Object[] plan : plans()) list.add(new SubscriptionOfferDetails(productId, plan));
        return list;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String productId;
        private final Object[] plan;

        OneTimePurchaseOfferDetails(String productId, Object[] plan) {
            this.productId = productId;
            this.plan = plan;
        }

        public String getOfferId() {
            return (String) plan[3];
        }

        public String getPurchaseOptionId() {
            return (String) plan[2];
        }

        public String getOfferToken() {
            return "offer-token:" + productId + ":" + plan[2] + ":" + plan[3];
        }

        public String getFormattedPrice() {
            return formatPrice((Long) plan[4]);
        }

        public long getPriceAmountMicros() {
            return (Long) plan[4];
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }
    }

    public static final class SubscriptionOfferDetails {
        private final String productId;
        private final Object[] plan;

        SubscriptionOfferDetails(String productId, Object[] plan) {
            this.productId = productId;
            this.plan = plan;
        }

        public String getBasePlanId() {
            return (String) plan[2];
        }

        public String getOfferId() {
            return (String) plan[3];
        }

        public String getOfferToken() {
            return "offer-token:" + productId + ":" + plan[2] + ":" + plan[3];
        }

        /** An offer charges its own first phase, then the plan's price; a plan has one phase. */
        public PricingPhases getPricingPhases() {
            List<PricingPhase> phases = new ArrayList<>();
            phases.add(new PricingPhase((Long) plan[4]));
            if (plan[3] != null) phases.add(new PricingPhase((Long) plan[5]));
            return new PricingPhases(phases);
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> phases;

        PricingPhases(List<PricingPhase> phases) {
            this.phases = Collections.unmodifiableList(phases);
        }

        public List<PricingPhase> getPricingPhaseList() {
            return phases;
        }
    }

    public static final class PricingPhase {
        private final long micros;

        PricingPhase(long micros) {
            this.micros = micros;
        }

        public String getFormattedPrice() {
            return formatPrice(micros);
        }

        public long getPriceAmountMicros() {
            return micros;
        }

        public String getPriceCurrencyCode() {
            return CURRENCY;
        }
    }
}
