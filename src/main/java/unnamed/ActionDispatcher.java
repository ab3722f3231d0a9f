/*
 * Carries an integer kind and three untyped arguments, so that many different deferred calls can
 * share one Runnable class. run() switches on kind, casts the arguments to the types that branch
 * expects and forwards them, mostly to a single static or instance method. A few branches do the
 * work inline. Kind 1 finishes a work item under the processor lock and notifies listeners. Kinds
 * 4 to 6 wrap one event in a fresh envelope and send it. Kind 11 lays a timed confetti view over
 * an activity and stores a shown flag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinPostbackListener;
import com.appsflyer.internal.AFa1uSDK;
import com.appsflyer.internal.AFd1ySDK;
import com.appsflyer.internal.AFi1bSDK;
import com.appsflyer.internal.AFj1rSDK;
import com.facebook.bolts.CancellationToken;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.google.firebase.perf.session.SessionManager;
import com.inmobi.media.core.config.models.AdConfig;
import com.ironsource.L9;
import com.ironsource.P1;
import com.ironsource.P1$c;
import com.ironsource.V2;
import com.ironsource.V2$a;
import com.ironsource.Za;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.soccer.football.livescores.news.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.services.core.properties.SdkProperties;

import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public final class ActionDispatcher implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case, and any other value,
     * including a negative one, falls to the default branch.
     */
    public final int kind;
    /**
     * The arguments are stored untyped, and their type and meaning depend entirely on kind; a
     * mismatched argument fails its cast with ClassCastException only when run() executes, not
     * when the task is built.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the arguments in the same slots they are passed in, unlike the String overload at the
     * end of the class.
     */
    public ActionDispatcher(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                P1$c.b((P1) this.arg1, (String) this.arg2, (P1.d) this.arg3);
                return;
            case 1:
                // Defaults to true, so that if waiting on the future is interrupted or the
                // computation threw, listeners are told to reschedule.
                boolean reschedule = true;
                WorkProcessor processor = (WorkProcessor) this.arg1;
                Future future = (ResultFuture) this.arg2;
                WorkWrapper wrapper = (WorkWrapper) this.arg3;
                try {
                    // Blocks until the future completes; either caught exception leaves reschedule
                    // at its default of true.
                    reschedule = (Boolean) future.get();
                } catch (InterruptedException unused2) {
                } catch (ExecutionException unused3) {
                }
                // Removal, logging and listener callbacks all happen while the processor lock is
                // held, so a slow listener delays any other thread waiting on that lock.
                synchronized (processor.lock) {
                    WorkId workId = WorkSpecs.idOf(wrapper.workSpec);
                    String str2 = workId.id;
                    WorkWrapper c = processor.findWrapper(str2);
                    // Removes the entry only if it is still this exact wrapper. For example, if
                    // wrapper A finishes after wrapper B was registered under the same id, B stays
                    // in place.
                    if (c == wrapper) {
                        processor.removeWrapper(str2);
                    }
                    WorkLogger logger = WorkLogger.get();
                    String str3 = WorkProcessor.TAG;
                    logger.debug(str3, WorkProcessor.class.getSimpleName() + " " + str2 + " executed; reschedule = " + reschedule);
                    // Every registered listener receives the same id and flag, in list order.
                    for (CompletionListener listener : (ArrayList<CompletionListener>) processor.listeners) {
                        listener.onExecuted(workId, reschedule);
                    }
                }
                return;
            case 2:
                SdkProperties.a((IUnityAdsInitializationListener) this.arg1, (UnityAds.UnityAdsInitializationError) this.arg3, (String) this.arg2);
                return;
            case 3:
                SessionManager.c((SessionManager) this.arg1, (Context) this.arg2, (SessionInfo) this.arg3);
                return;
            case 4:
                TransportManager dispatcher = (TransportManager) this.arg1;
                LogEvent event = (LogEvent) this.arg2;
                DispatchCallback callback = (DispatchCallback) this.arg3;
                // Each event gets a fresh envelope builder holding only that event; the metric and
                // trace cases below repeat this pattern.
                EventEnvelopeBuilder paint = EventEnvelope.newBuilder();
                paint.setLogEvent(event);
                dispatcher.send(paint, callback);
                return;
            case 5:
                TransportManager dispatcher2 = (TransportManager) this.arg1;
                MetricEvent event2 = (MetricEvent) this.arg2;
                DispatchCallback callback2 = (DispatchCallback) this.arg3;
                EventEnvelopeBuilder paint2 = EventEnvelope.newBuilder();
                paint2.setMetricEvent(event2);
                dispatcher2.send(paint2, callback2);
                return;
            case 6:
                TransportManager dispatcher3 = (TransportManager) this.arg1;
                TraceEvent event3 = (TraceEvent) this.arg2;
                DispatchCallback callback3 = (DispatchCallback) this.arg3;
                // getClass() is used only for its side effect: it throws NullPointerException here
                // if the dispatcher is null, before the envelope is built.
                dispatcher3.getClass();
                EventEnvelopeBuilder paint3 = EventEnvelope.newBuilder();
                paint3.setTraceEvent(event3);
                dispatcher3.send(paint3, callback3);
                return;
            case 7:
                UnityAds.a((IUnityAdsShowListener) this.arg1, (String) this.arg2, (Throwable) this.arg3);
                return;
            case 8:
                V2$a.g((V2) this.arg1, (View) this.arg2, (View) this.arg3);
                return;
            case 9:
                WebContentLoader.load((WebContentLoader) this.arg1, (WebView) this.arg3, (String) this.arg2);
                return;
            case 10:
                com.unity3d.services.core.webview.WebView.b((com.unity3d.services.core.webview.WebView) this.arg1, (String) this.arg2, (ValueCallback) this.arg3);
                return;
            case 11:
                Activity activity = (Activity) this.arg1;
                SharedPreferences sharedPreferences = ((AdManagerState) this.arg2).preferences;
                ConfettiScreen confettiScreen = (ConfettiScreen) this.arg3;
                // A finishing or destroyed activity gets neither the overlay nor the shown flag,
                // so the flag stays unset.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    View decorView = activity.getWindow().getDecorView();
                    // The overlay needs a ViewGroup decor view to attach to. If the decor view is
                    // not one, the animation is skipped but the flag below is still written.
                    ViewGroup viewGroup = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
                    if (viewGroup != null) {
                        ConfettiView confettiView = new ConfettiView(activity);
                        // A value of -1 for both dimensions is MATCH_PARENT, so the overlay covers
                        // the whole decor view. It is made non-clickable, hidden from
                        // accessibility (2 is IMPORTANT_FOR_ACCESSIBILITY_NO) and raised to
                        // elevation 100 so that it draws above the content.
                        confettiView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        confettiView.setClickable(false);
                        confettiView.setImportantForAccessibility(2);
                        confettiView.setElevation(100.0f);
                        viewGroup.addView(confettiView);
                        PartyConfig[] partyConfigArr = new PartyConfig[3];
                        // The palette is the app's primary color followed by four fixed color
                        // ints, and all three bursts share it.
                        Integer[] topColors = {Integer.valueOf(ReceiverRegistry.getColor(activity, R.color.primary)), Integer.valueOf(-670440), Integer.valueOf(-1), Integer.valueOf(-16734639), Integer.valueOf(-16754760)};
                        List list = CollectionsKt.listOf(topColors);
                        // One emitter, lasting 2 seconds at rate 0.025, is shared by every party
                        // config built below.
                        ConfettiEmitter emitter = new ConfettiEmitter(new EmissionDuration(2L, TimeUnit.SECONDS));
                        emitter.rate = 0.025f;
                        // The three bursts are placed at relative x of 0, 1 and 0.5, each with a
                        // relative y of 0.
                        partyConfigArr[0] = ConfettiParties.createParty(list, new RelativePosition(0.0d, 0.0d));
                        partyConfigArr[1] = ConfettiParties.createParty(list, new RelativePosition(1.0d, 0.0d));
                        partyConfigArr[2] = ConfettiParties.createParty(list, new RelativePosition(0.5d, 0.0d));
                        Iterable iterable = (Iterable) CollectionsKt.listOf(partyConfigArr);
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        for (PartyConfig partyConfig : (Iterable<PartyConfig>) iterable) {
                            // Each config is copied with the shared emitter passed into
                            // copy$default.
                            arrayList.add(PartyConfig.copy$default(partyConfig, null, emitter, 8191));
                        }
                        PartyConfig[] array = (PartyConfig[]) arrayList.toArray(new PartyConfig[0]);
                        PartyConfig[] buildPartyConfig = Arrays.copyOf(array, array.length);
                        ArrayList arrayList2 = confettiView.systems;
                        ArrayList arrayList3 = new ArrayList(buildPartyConfig.length);
                        // Each config is copied again with its own new list of shapes and wrapped
                        // in a PartySystem, which is given the system display density.
                        for (PartyConfig config : buildPartyConfig) {
                            Iterable iterable2 = (Iterable) config.shapes;
                            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                            for (ConfettiShape shape : (Iterable<ConfettiShape>) iterable2) {
                                arrayList4.add(shape);
                            }
                            PartyConfig copy$default = PartyConfig.copy$default(config, arrayList4, null, 16255);
                            float f = Resources.getSystem().getDisplayMetrics().density;
                            arrayList3.add(new PartySystem(copy$default, f));
                        }
                        // Adding the systems to the view's list and then invalidating it schedules
                        // a redraw that includes them.
                        arrayList2.addAll(arrayList3);
                        confettiView.invalidate();
                        // After 4500 ms, which outlasts the 2-second emission, a posted task
                        // receives both the parent and the overlay; postDelayed queues it on the
                        // view's UI thread.
                        confettiView.postDelayed(new TaskRunnable(6, viewGroup, confettiView), 4500L);
                    }
                    // The screen's ordinal picks the flag key: 0 writes the fixture-details key, 1
                    // writes the other key, and any other ordinal reaches Failures.unreachable().
                    // apply() saves the change asynchronously.
                    int ordinal = confettiScreen.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            sharedPreferences.edit().putBoolean("world_cup_confetti_fifa_activity_shown", true).apply();
                        } else {
                            Failures.unreachable();
                        }
                    } else {
                        sharedPreferences.edit().putBoolean("world_cup_confetti_fixture_details_shown", true).apply();
                    }
                }
                return;
            case 12:
                Za.s((Activity) this.arg1, (Za) this.arg3, (String) this.arg2);
                return;
            case 13:
                Za.h((Za) this.arg1, (LevelPlayAdError) this.arg2, (LevelPlayAdInfo) this.arg3);
                return;
            case 14:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.a((com.mbridge.msdk.config.dynamic.binddata.wrapper.c) this.arg1, (String) this.arg2, this.arg3);
                // Uses break rather than return, which has the same effect because nothing follows
                // the switch.
                break;
            case 15:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) this.arg1, (String) this.arg2, (String) this.arg3);
                return;
            case 16:
                com.ironsource.ac.Q((com.ironsource.ac) this.arg1, (AdapterNativeAdData) this.arg2, (AdapterNativeAdViewBinder) this.arg3);
                return;
            case 17:
                com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) this.arg1, (com.applovin.impl.sdk.network.d) this.arg2, (AppLovinPostbackListener) this.arg3);
                return;
            case 18:
                io.appmetrica.analytics.impl.b0.a((io.appmetrica.analytics.impl.b0) this.arg1, (Context) this.arg2, (AppMetricaLibraryAdapterConfig) this.arg3);
                return;
            case 19:
                com.ironsource.b3.b((com.ironsource.b3) this.arg1, (L9) this.arg2, (com.ironsource.h8) this.arg3);
                return;
            case 20:
                com.inmobi.media.bo.a((AdConfig.WebAssetCacheConfig) this.arg1, (com.inmobi.media.bo) this.arg2, (Context) this.arg3);
                return;
            case 21:
                yads.bt1.a((yads.bt1) this.arg1, (String) this.arg2, (Throwable) this.arg3);
                return;
            case 22:
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c) this.arg1, (com.applovin.impl.sdk.ad.b) this.arg2, (com.applovin.impl.sdk.c.b) this.arg3);
                return;
            case 23:
                ((yads.cl) this.arg1).b((yads.nx0) this.arg2, (yads.va0) this.arg3);
                return;
            case 24:
                ((yads.cn1) this.arg1).a((yads.dn1) this.arg2, (yads.im1) this.arg3);
                return;
            case 25:
                yads.co1.a((yads.co1) this.arg1, (yads.gl3) this.arg2, (yads.cl3) this.arg3);
                return;
            case 26:
                AFa1uSDK.b((AFa1uSDK) this.arg1, (Context) this.arg2, (Intent) this.arg3);
                return;
            case 27:
                AFd1ySDK.a((AFd1ySDK) this.arg1, (Throwable) this.arg3, (String) this.arg2);
                return;
            case 28:
                AFj1rSDK.e((AFj1rSDK) this.arg1, (AFi1bSDK) this.arg2, (Runnable) this.arg3);
                return;
            default:
                // Any kind not matched above, including a negative one, ends here.
                Task.Companion.a((CancellationToken) this.arg1, (TaskCompletionSource) this.arg2, (Callable) this.arg3);
                return;
        }
    }

    /**
     * Unlike the other constructor, this one puts the second Object in arg3 and the String in
     * arg2. Cases such as 2, 7, 9, 12 and 27 read arg2 as the String and arg3 as the other value,
     * which matches this order.
     */
    public ActionDispatcher(Object arg1, Object arg2, String str, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg3 = arg2;
        this.arg2 = str;
    }
}
