// Stand-in for AppsFlyer's com.appsflyer.AFAdRevenueData: one ad revenue event.
package com.appsflyer;

/**
 * Keeps the four event values; toString joins them as network/mediation revenue currency.
 */
public final class AFAdRevenueData {

    private final String monetizationNetwork;
    private final MediationNetwork mediationNetwork;
    private final String currencyIso4217Code;
    private final double revenue;

    public AFAdRevenueData(String monetizationNetwork, MediationNetwork mediationNetwork, String currencyIso4217Code, double revenue) {
        this.monetizationNetwork = monetizationNetwork;
        this.mediationNetwork = mediationNetwork;
        this.currencyIso4217Code = currencyIso4217Code;
        this.revenue = revenue;
    }

    @Override
    public String toString() {
        return monetizationNetwork + "/" + mediationNetwork + " " + revenue + " " + currencyIso4217Code;
    }
}
