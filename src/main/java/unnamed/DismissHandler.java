/*
 * One dismiss listener that picks its action by kind. Kind 0 forwards to DismissCallbacks, kind 1
 * handles the closing of the app-open backfill native ad, kinds 2 and 3 forward to two ad-SDK
 * handlers, and any other value goes to a third handler. target must have the type that its kind
 * casts it to, or the cast fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.google.android.gms.ads.nativead.NativeAd;
import com.soccer.football.livescores.news.R;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                DismissCallbacks.onDismissed((DismissCallbacks) this.target, dialogInterface);
                break;
            case 1:
                // Logs the dismissal, clears the showing flag and the held ad, then starts loading
                // a new backfill native ad using the string resource.
                Context context = (Activity) this.target;
                NativeAd nativeAd = AdHolder.appOpenBackfillAd;
                AdHolder.logEvent(context, "app_open_back_fill_dismissed");
                ViewFinder.appOpenShowing = false;
                AdHolder.appOpenBackfillAd = null;
                String string = context.getString(R.string.app_open_backfill_native);
                AdHolder.loadAppOpenBackfillNative(context, string, "app_open_native");
                break;
            case 2:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) this.target, dialogInterface);
                break;
            case 3:
                yads.fi0.a((yads.fi0) this.target, dialogInterface);
                break;
            default:
                com.applovin.impl.l.d((com.applovin.impl.l) this.target, dialogInterface);
                break;
        }
    }
}
