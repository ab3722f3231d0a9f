package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import java.util.HashMap;

/**
 * Reports the revenue of an AdMob ad's paid event to the Facebook and AppsFlyer loggers. adType
 * names the placement kind ("INTER", "BANNER", "HOME_NATIVE" ...); the placement reported is
 * adType + "_AD".
 */
public final class PaidEventLogger implements OnPaidEventListener {
    public final String adUnitId;
    public final Context context;
    public final String adType;

    public PaidEventLogger(String adUnitId, Context context, String adType) {
        this.adUnitId = adUnitId;
        this.context = context;
        this.adType = adType;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // Micros become currency units: 1500000 micros is 1.5.
        double value = adValue.getValueMicros() / 1000000D;
        String currencyCode = adValue.getCurrencyCode();
        // Zero or negative values and empty currency codes are dropped without any logging.
        if (value > 0.0D && currencyCode.length() > 0) {
            AFAdRevenueData adRevenueData = new AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB, currencyCode, value);
            HashMap<String, Object> adData = new HashMap<>();
            adData.put("ad_unit", adUnitId);
            adData.put("ad_type", adType);
            adData.put("placement", adType + "_AD");
            AppEventsLogger logger = AppEventsLogger.Companion.newLogger(context);
            Bundle bundle = new Bundle();
            bundle.putString("fb_currency", currencyCode);
            bundle.putDouble("value_to_sum", value);
            logger.logEvent("AdImpression", bundle);
            AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, adData);
            Log.i("Apps_flyer_tag", "event sent");
        }
    }
}
