/*
 * One object serves as many unrelated callbacks. Each instance wraps one target and a kind, and
 * the listener interface the caller registers it under decides which method runs. Methods serving
 * several kinds switch on kind and cast target to the type that kind needs; the others ignore kind
 * and cast target directly. A target of the wrong type therefore fails with ClassCastException
 * only when the callback fires. Most methods forward to a static helper, while some do the work
 * themselves: inset padding, subtitle sample writing, event-store cleanup and ad revenue
 * reporting.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.util.Consumer;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.example.footballlovers2.activities.PremiumActivity;
import com.example.footballlovers2.activities.SearchActivity;
import com.example.footballlovers2.activities.SplashActivity;
import com.example.footballlovers2.activities.TeamDetailsActivity;
import com.example.footballlovers2.ui.search.SearchFragment;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.cloudgaming.DaemonRequest;
import com.facebook.internal.ImageRequest;
import com.facebook.internal.ImageResponse;
import com.facebook.login.FBLoginSSOLauncher;
import com.facebook.login.widget.ProfilePictureView;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ironsource.A;
import com.ironsource.C;
import com.ironsource.G;
import com.soccer.football.livescores.news.R;
import com.soccer.football.livescores.news.databinding.ActivityPremiumBinding;
import com.unity3d.services.core.webview.WebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class MultiPurposeCallback implements OnApplyWindowInsetsListener, ImageRequest.Callback, OnSuccessListener, OnPaidEventListener, OnUserEarnedRewardListener, TabLayoutMediator.TabConfigurationStrategy, CancelListener, ActivityResultCallback, GuardedSection, Consumer, EventListener.Factory, Continuation, OnCompleteListener, yads.nf1, ValueFunction, C, com.applovin.impl.s4.b, DaemonRequest.Callback {

    /**
     * Selects the branch in the methods that switch on it (accept, execute, onActivityResult,
     * onComplete, the GraphResponse onCompleted and onApplyWindowInsets); the other methods ignore
     * it.
     */
    public final int kind;
    public final Object target;

    public MultiPurposeCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Forwards the outcome to the static c6.f, casting the response to p2 and the error to
     * Exception.
     */
    @Override
    public void a(boolean success, Object response, Object error) {
        com.applovin.impl.c6.f((com.applovin.impl.c6) this.target, success, (com.applovin.impl.p2) response, (Exception) error);
    }

    /**
     * Kind 11 stores a subtitle sample and may write it; every other kind hands the cues straight
     * to a CueHandler target.
     */
    @Override
    public void accept(Object consumable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {

            default: {
                ((CueHandler) target).handleCues((TimedCues) consumable);
                break;
            }
            case 11: {
                SubtitleSampleWriter writer = (SubtitleSampleWriter) target;
                TimedCues timedCues = (TimedCues) consumable;
                // The sample keeps the cue start time, and the cues are encoded together with
                // their duration.
                SubtitleSample sample = new SubtitleSample(timedCues.startTimeUs, CueEncoding.encode(timedCues.cues, timedCues.durationUs));
                // Every sample is kept in the writer's list. It is also written at once only when
                // no seek time is set (the -9223372036854775807 sentinel) or the cue starts at or
                // after it. With seekTimeUs 5,000,000, a cue at 4,000,000 is only stored and one
                // at 6,000,000 is also written.
                writer.samples.add(sample);
                long seekTimeUs = writer.seekTimeUs;
                if (seekTimeUs == -9223372036854775807L || timedCues.startTimeUs >= seekTimeUs) writer.writeSample(sample);
            }
        }
    }

    @Override
    public Object apply(Object value) {
        return com.applovin.impl.sdk.ad.b.a((AdRequestState) target, (com.applovin.impl.h5) value);
    }

    /**
     * Derives the vsync period in nanoseconds from the display refresh rate and sets the offset to
     * 80% of it. At 60 Hz: 1e9 / 60 gives 16,666,666 ns, and 16,666,666 × 80 / 100 gives
     * 13,333,332 ns. The multiply comes before the divide so the integer division loses as little
     * as possible.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) target;
        if (display != null) {
            long nsecPerSec = (long) (1E9d / (double) display.getRefreshRate());
            helper.vsyncDurationNs = nsecPerSec;
            helper.vsyncOffsetNs = (nsecPerSec * 80) / 100;
            return;
        }
        // With no display, both timings are set to the sentinel instead of a guess.
        androidx.media3.common.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        helper.vsyncDurationNs = -9223372036854775807L;
        helper.vsyncOffsetNs = -9223372036854775807L;
    }

    /**
     * Tab 0 gets the teams label and tab 1 the leagues label; every other position, including any
     * beyond 2, gets the players label.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        SearchFragment fragment = (SearchFragment) target;
        if (position == 0) {
            tab.setText(fragment.getString(R.string.teams));
        } else if (position == 1) {
            tab.setText(fragment.getString(R.string.leagues));
        } else {
            tab.setText(fragment.getString(R.string.players));
        }
    }

    @Override
    public EventListener create(Call call) {
        // Forwards to a static Util.a with the EventListener target and the call.
        return Util.a((EventListener) target, call);
    }

    /**
     * Kind 14 clears the dropped-event log and records the current clock time as the last metrics
     * upload, both in one transaction. Every other kind schedules the event targets that a store
     * query returns.
     */
    @Override
    public Object execute() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 14: {
                SettingsStore settingsStore = (SettingsStore) target;
                EventDatabase eventStoreModule = (EventDatabase) settingsStore.store;
                SQLiteDatabase database = eventStoreModule.getDatabase();
                // endTransaction runs in finally. If either statement throws,
                // setTransactionSuccessful is never reached, so the delete and the update are
                // rolled back together.
                database.beginTransaction();
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The clock time is concatenated into the SQL text as a number rather than
                    // bound as a parameter.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStoreModule.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                ContextScheduler scheduler = (ContextScheduler) target;
                // Each EventTarget returned by the store query is scheduled with the same
                // arguments.
                Iterator iterator = ((Iterable) ((EventDatabase) scheduler.context).inTransaction(new StoreQuery(16))).iterator();
                while (iterator.hasNext()) {
                    ((WorkScheduler) scheduler.cache).schedule((EventTarget) iterator.next(), 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public void invoke(Object consumable) {
        // Forwards the target and the value to the static ao0.a.
        yads.ao0.a((yads.km1) target, (yads.ne2) consumable);
    }

    /**
     * Kind 10 continues the splash flow and ignores the result itself; every other kind passes the
     * result to the FBLoginSSOLauncher helper.
     */
    @Override
    public void onActivityResult(Object activityResult) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {

            default: {
                FBLoginSSOLauncher.a((FBLoginSSOLauncher) target, (ActivityResult) activityResult);
                break;
            }
            case 10: {
                SplashActivity activity = (SplashActivity) target;
                int i2 = SplashActivity.NO_VALUE;
                // The premium cache must be filled before isPremium is read. A premium user only
                // finishes the splash activity; anyone else is sent on to the next screen.
                BillingHelper.initPremiumCache(activity);
                if (BillingHelper.isPremium) {
                    activity.finish();
                    return;
                }
                activity.navigateToNextScreen();
            }
        }
    }

    @Override
    public void onCancel() {
        ((SpecialEffectsOperation) target).a();
    }

    /**
     * Kind 19 completes the target's task source with a null result; every other kind cancels a
     * ScheduledFuture without interrupting it. The completed task is not inspected in either case.
     */
    @Override
    public void onComplete(Task task) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {

            default: {
                ((ScheduledFuture) target).cancel(false);
                break;
            }
            case 19: {
                ((TaskCompletionHolder) target).taskSource.trySetResult(null);
            }
        }
    }

    /**
     * Kind 26 sends the response to the choose dialog and kind 27 to the create dialog; any other
     * kind sends it to the switch dialog.
     */
    @Override
    public void onCompleted(GraphResponse graphResponse) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {

            default: {
                ContextSwitchDialog.a((ContextSwitchDialog) target, graphResponse);
                break;
            }
            case 26: {
                ContextChooseDialog.a((ContextChooseDialog) target, graphResponse);
                break;
            }
            case 27: {
                ContextCreateDialog.a((ContextCreateDialog) target, graphResponse);
            }
        }
    }

    /**
     * Reports one paid ad event to the Facebook app events logger, AdRevenueLogger and AppsFlyer,
     * but only when the value is positive and the currency code is not empty.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {
        Context activity = (FragmentActivity) target;
        // The ad value arrives in micros and is converted to currency units; 1,500,000 micros
        // becomes 1.5.
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000d;
        String currencyCode = adValue.getCurrencyCode();
        if ((valueMicros > 0.0d && currencyCode.length() > 0) != false) {
            AFAdRevenueData adRevenueData = new AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB, currencyCode, valueMicros);
            HashMap map1 = new HashMap();
            map1.put("ad_unit", activity.getString(R.string.rewarded_ad));
            map1.put("ad_type", "NATIVE");
            map1.put("placement", "ON_DEMAND_NATIVE_AD");
            AppEventsLogger logger = AppEventsLogger.Companion.newLogger(activity);
            Bundle bundle1 = new Bundle();
            bundle1.putString("fb_currency", currencyCode);
            bundle1.putDouble("value_to_sum", valueMicros);
            logger.logEvent("AdImpression", bundle1);
            AdRevenueLogger.logPaidEvent(activity, currencyCode, valueMicros);
            AppsFlyerLib.getInstance().logAdRevenue(adRevenueData, map1);
            Log.i("Apps_flyer_tag", "event sent");
        }
    }

    @Override
    public void onSuccess(Object object) {
        ((TaggedLambda) target).invoke(object);
    }

    /**
     * Records the reward in the shared isRewardEarned flag. The callback gets TRUE here only if
     * the ad was already marked dismissed; otherwise this method leaves only the flag set.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Function1 callback = (Function1) target;
        Log.d("RewardedTag", "Reward Given: " + rewardItem + ", isDismissCalled -> " + RewardedAdHolder.isDismissCalled);
        RewardedAdHolder.isRewardEarned = true;
        if (RewardedAdHolder.isDismissCalled) {
            callback.invoke(Boolean.TRUE);
        }
    }

    /**
     * Kinds 0, 7 and 13 paint the screen's root with the toolbar color and pad it by the inset
     * mask 7 (status bars, navigation bars and caption bar), so content stays out from under
     * system bars. The insets are returned unconsumed so children still receive them. Other kinds
     * go to the WebView helper.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                PremiumActivity activity = (PremiumActivity) target;
                int i = PremiumActivity.stableMarker;
                Insets insets = windowInsetsCompat.getInsets(7);
                // The binding is read through the Lazy, so the first getValue() creates it.
                Lazy binding = activity.bindingLazy;
                ((ActivityPremiumBinding) binding.getValue()).getRoot().setBackgroundColor(ReceiverRegistry.getColor(activity, R.color.toolbar));
                ActivityPremiumBinding activityMainBinding2 = (ActivityPremiumBinding) binding.getValue();
                activityMainBinding2.getRoot().setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 7: {
                SearchActivity activity = (SearchActivity) target;
                int i = SearchActivity.stableMarker;
                Insets insets = windowInsetsCompat.getInsets(7);
                activity.getBinding().main.setBackgroundColor(ReceiverRegistry.getColor(activity, R.color.toolbar));
                activity.getBinding().main.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            case 13: {
                TeamDetailsActivity activity = (TeamDetailsActivity) target;
                int i = TeamDetailsActivity.NO_VALUE;
                Insets insets = windowInsetsCompat.getInsets(7);
                activity.getBinding().container.setBackgroundColor(ReceiverRegistry.getColor(activity, R.color.toolbar));
                activity.getBinding().container.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsetsCompat;
            }
            default: {
                return WebView.a((WebView) target, view, windowInsetsCompat);
            }
        }
    }

    @Override
    public Object then(Task task) {
        ((CountDownLatch) target).countDown();
        return null;
    }

    @Override
    public com.ironsource.z a(A ironSource, G g) {
        // Forwards to the static bc.l with the target and both arguments.
        return com.ironsource.bc.l((com.ironsource.bc) target, ironSource, g);
    }

    @Override
    public void onCompleted(ImageResponse imageResponse) {
        // Forwards the image response to the ProfilePictureView helper with the target view.
        ProfilePictureView.a((ProfilePictureView) target, imageResponse);
    }
}
