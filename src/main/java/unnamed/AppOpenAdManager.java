/*
 * Keeps one Yandex app open ad ready and shows it each time the app process comes to the
 * foreground. The constructor wires everything: a process lifecycle observer calls showAppOpenAd
 * on each start, the loader reports back to this object as its listener, and the activity
 * lifecycle callbacks receive this manager. showAppOpenAd either shows the stored ad over the
 * activity in activityRef or starts a load. The loading flag allows at most one loader request in
 * flight until onAdLoaded or onAdFailedToLoad clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.footballlovers2.application.FootballApplication;
import com.soccer.football.livescores.news.R;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener;
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

import java.lang.ref.WeakReference;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppOpenAdManager implements AppOpenAdLoadListener {

    /**
     * Held weakly so this manager does not keep an activity from being collected; it starts null,
     * and while it is null or cleared a loaded ad is not shown.
     */
    public WeakReference activityRef;
    public AppOpenAd appOpenAd;
    public final Context appContext;
    public final AppOpenAdLoader loader;
    public final AdRequestConfiguration requestConfig;
    public final AtomicBoolean loading;
    public final AppOpenAdCallback callback;

    public AppOpenAdManager(FootballApplication application) {

        appContext = application.getApplicationContext();

        /*
         * Наблюдатель жизненного цикла приложения, вызывающий showAppOpenAd
         **/
        DefaultLifecycleObserver wrapper = new DefaultLifecycleObserver() {
            @Override
            public void onStart(LifecycleOwner owner) {
                showAppOpenAd();
            }
        };

        ActivityLifeCycleCallback lifecycleCallbacks = new ActivityLifeCycleCallback(this);

        loader = new AppOpenAdLoader(application);
        loader.setAdLoadListener(this);

        // requireNonNull makes construction fail at once if the ad unit string resource resolves
        // to null.
        requestConfig = new AdRequestConfiguration
                .Builder(Objects.requireNonNull(appContext.getString(R.string.yandex_app_open_ad)))
                .build();

        // Флаг для отслеживания состояния загрузки
        loading = new AtomicBoolean(false);

        callback = new AppOpenAdCallback(this);

        ProcessLifecycleOwner.get().getLifecycle().addObserver(wrapper);
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Загрузка app open ad
     */
    public final void loadAppOpenAd() {
        // If a load is already in progress, then exit
        if (!loading.compareAndSet(false, true)) {
            return;
        }
        Log.i("AppOpenManager", "loadAppOpenAd: Loading Yandex app open ad");
        loader.loadAd(requestConfig);
    }

    /** Ends the ad flow after a timed-out load; the caller has already cleared its state. */
    public static void finishAdFlow(AppOpenAdManager manager) {}

    /** Shows the loaded ad over the current activity, or starts a load when none is loaded. */
    public final void showAppOpenAd() {
        Activity activity = activityRef == null ? null : (Activity) activityRef.get();
        // With no stored ad, a load starts even when no activity is available, and the ad waits
        // for a later start to be shown.
        if (appOpenAd == null) {
            loadAppOpenAd();
        } else if (activity != null) {
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd openAd) {
        appOpenAd = openAd;
        loading.set(false);
    }

    @Override
    public void onAdFailedToLoad(AdRequestError adRequestError) {
        Log.i("AppOpenManager", "onAdFailedToLoad: " + adRequestError.getDescription());
        // Resetting the flag on failure lets the next foreground start retry; without it, every
        // later loadAppOpenAd would return early.
        loading.set(false);
    }
}
