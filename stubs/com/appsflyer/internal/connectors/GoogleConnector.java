// Stand-in for AppsFlyer's internal com.appsflyer.internal.connectors.GoogleConnector (its Play
// Billing connector): only the static purchases hook that unnamed.MultiCallback calls. Nothing in
// the app creates one, so it does nothing.
package com.appsflyer.internal.connectors;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import java.util.List;

public class GoogleConnector {

    public static void a(GoogleConnector connector, BillingResult result, List<Purchase> purchases) {
    }
}
