/*
 * Coroutine body that shows an app-open ad in one of two ways, picked by kind: kind 0 shows the
 * interstitial stored in AdStateHelper, and any other kind builds a full-screen dialog filled with
 * the backfill native ad from AdHolder. create and invoke both build a fresh instance carrying the
 * same activity and kind, and invokeSuspend then runs the chosen branch once without suspending
 * and returns Unit. Both branches read shared static ad state, so what appears depends on what was
 * loaded before this runs.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.soccer.football.livescores.news.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AppOpenAdShower extends SuspendLambdaBase implements Function2 {
    public final Activity activity;
    /**
     * Selects the branch in create, invoke and invokeSuspend: 0 means interstitial, and every
     * other value means the native backfill dialog.
     */
    public final int kind;

    public AppOpenAdShower(Activity activity, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = activity;
    }

    @Override // unnamed.SuspendLambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        // Any kind other than 0 becomes 1 here, so a copy made from kind 5 behaves the same but
        // reports kind 1.
        switch (this.kind) {
            case 0:
                return new AppOpenAdShower(this.activity, continuation, 0);
            default:
                return new AppOpenAdShower(this.activity, continuation, 1);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((AppOpenAdShower) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AppOpenAdShower) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.SuspendLambdaBase
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Activity activity = this.activity;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                InterstitialAd interstitialAd = AdStateHelper.interstitialAd;
                // Nothing is shown when no interstitial is loaded, and the coroutine still
                // completes normally.
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultUtils.throwOnFailure(obj);
                // Every step of building and showing the dialog sits in this try, so a missing
                // view or a failure inside populateAdView is logged and swallowed instead of
                // reaching the caller.
                try {
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(R.layout.layout_native_ads_app_open);
                    dialog.setCancelable(true);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // -1 is MATCH_PARENT, so the dialog window fills the screen in both
                        // directions.
                        window.setLayout(-1, -1);
                    }
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // A colour of 0 is fully transparent, and with the zero dim amount below,
                        // the activity stays visible around the ad layout.
                        window2.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    Window window3 = dialog.getWindow();
                    if (window3 != null) {
                        window3.setDimAmount(0.0f);
                    }
                    Window window4 = dialog.getWindow();
                    if (window4 != null) {
                        // 17 is Gravity.CENTER, which centres the content in the window.
                        window4.setGravity(17);
                    }
                    ConstraintLayout constraintLayout = (ConstraintLayout) dialog.findViewById(R.id.parent_native_container);
                    View findViewById = dialog.findViewById(R.id.admob_native_container);
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) dialog.findViewById(R.id.tap_goal_banner);
                    // The banner view may be absent from the layout; when it is present it is made
                    // visible, and clicking it hands the dialog to DialogDismissListener.
                    if (constraintLayout2 != null) {
                        constraintLayout2.setVisibility(View.VISIBLE);
                    }
                    if (constraintLayout2 != null) {
                        constraintLayout2.setOnClickListener(new DialogDismissListener(dialog, 0));
                    }
                    NativeAd nativeAd = AdHolder.appOpenBackfillAd;
                    // The container views are passed exactly as found, which includes null when
                    // the layout lacks them.
                    AdHolder.populateAdView(AdHolder.appOpenBackfillAd, activity, constraintLayout, (FrameLayout) findViewById, NativeAdType.NATIVE_APP_OPEN_BACKFILL);
                    dialog.setOnDismissListener(new DismissHandler(activity, 1));
                    // The flag is set and the event logged before show(), so both are recorded
                    // even if show() throws and the catch logs the error.
                    ViewFinder.backfillDisplayed = true;
                    AdHolder.logEvent(activity, "app_open_back_fill_displayed");
                    dialog.show();
                    Log.i("native_ad_log", "showAppOpenBackfillNativeAd: Showing app open backfill native ad");
                } catch (Exception e) {
                    Log.e("native_ad_log", "showAppOpenBackfillNativeAd: Error showing native ad", e);
                }
                return Unit.INSTANCE;
        }
    }
}
