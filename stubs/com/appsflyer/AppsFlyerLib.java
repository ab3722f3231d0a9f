// Stand-in for AppsFlyer's com.appsflyer.AppsFlyerLib: there is no attribution server, so an ad
// revenue event goes to the log.
package com.appsflyer;

import android.util.Log;

import java.util.Map;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {
        Log.d("AppsFlyerLib", "logAdRevenue: " + adRevenueData + " " + additionalParameters);
    }
}
