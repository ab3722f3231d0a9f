/*
 * Reacts to banner ad callbacks by logging each one and, when the owner's activity is a
 * MainActivity, sending a matching analytics event through it. A failed load either swaps the ad
 * slot for a premium promotion card or collapses the banner area. A successful load reverses both
 * outcomes, so a failure followed by a later load returns to the plain ad. Every callback reads
 * the activity and ad view from the shared BannerHost, and the views it toggles come from the
 * container given at construction.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.footballlovers2.activities.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.soccer.football.livescores.news.R;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BannerAdListener extends AdListener {
    /**
     * Read on every callback, so its activity and adView fields must be set before the ad starts
     * firing events.
     */
    public final BannerHost owner;
    public final ConstraintLayout container;
    /**
     * Hidden when a failure leaves no card to show, and made visible again on a successful load.
     */
    public final FrameLayout fallbackContainer;

    /**
     * Passed to the paid-event listener that is attached on each impression.
     */
    public final String adUnitId;
    public BannerAdListener(
        BannerHost owner,
        ConstraintLayout container,
        FrameLayout fallbackContainer,
        String adUnitId
    ) {
        this.owner = owner;
        this.container = container;
        this.fallbackContainer = fallbackContainer;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.i("banner_ad_log", "Banner onAdClicked: ");
        AppCompatActivity activity = this.owner.activity;
        // Only a MainActivity host receives the analytics event; any other activity gets just the
        // log line.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_banner_clicked");

        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.i("banner_ad_log", "banner onAdClosed: ");
        AppCompatActivity activity = this.owner.activity;
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_banner_closed");

        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        AppCompatActivity activity = this.owner.activity;
        String message = loadAdError.getMessage();
        CoroutineDispatcher coroutineContext2 = AppDispatchers.defaultDispatcher;
        // Reports the failure message to analytics through a coroutine, so the callback itself
        // does not block.
        CoroutineLauncher.launch(CoroutineScopes.of(DispatcherHolder.dispatcher), null, new AnalyticsEventLogger(activity, message, null, 0), 3);
        Log.i("banner_ad_log", "Banner ad onAdFailedToLoad: " + loadAdError.getMessage());
        View view = this.container;
        View findViewById = view.findViewById(R.id.parent_banner_container);
        // Without a parent_banner_container child, the lookups below search the whole container
        // instead.
        if (findViewById == null) {
            findViewById = view;
        }
        // The promotion card is shown only when the banner flag is on, the user is not premium and
        // the eligibility check passes; otherwise the banner area and the fallback container are
        // collapsed.
        if (AppConfig.fifaBannerEnabled && !BillingHelper.isPremium && PremiumChecks.isEligible(activity)) {
            View viewFindViewById = findViewById.findViewById(R.id.fifa_banner_fallback_root);
            // A layout without the card root is collapsed the same way as the ineligible case.
            if (viewFindViewById != null) {
                View viewFindViewById2 = findViewById.findViewById(R.id.ad_view_container);
                if (viewFindViewById2 != null) {
                    // The ad slot and the loading indicator are hidden so that the card is the
                    // only visible content.
                    viewFindViewById2.setVisibility(View.GONE);
                }
                View viewFindViewById3 = findViewById.findViewById(R.id.loading_ad);
                if (viewFindViewById3 != null) {
                    viewFindViewById3.setVisibility(View.GONE);
                }
                viewFindViewById.setVisibility(View.VISIBLE);
                // The card root must contain both text views, because these lookups are used
                // without a null check.
                TextView tvFifaTitle = (TextView) viewFindViewById.findViewById(R.id.fifa_banner_title);
                TextView tvFifaSubtitle = (TextView) viewFindViewById.findViewById(R.id.fifa_banner_subtitle);
                tvFifaTitle.setText(FlagConverter.getTitle(activity));
                tvFifaSubtitle.setText(R.string.premium_fifa_card_subtitle);
                View viewFindViewById4 = viewFindViewById.findViewById(R.id.fifa_banner_price_group);
                View viewFindViewById5 = viewFindViewById.findViewById(R.id.fifa_banner_price_original);
                View viewFindViewById6 = viewFindViewById.findViewById(R.id.fifa_banner_price_offer);
                View viewFindViewById7 = viewFindViewById.findViewById(R.id.fifa_banner_offer_badge);
                // Groups the card's price views with colour and size resources so that
                // FlagConverter can fill in the prices.
                FlagConverter.bindPrices(activity, new PriceViews(viewFindViewById, viewFindViewById4, (TextView) viewFindViewById5, (TextView) viewFindViewById6, (TextView) viewFindViewById7, R.color.icons, R.color.fifa_banner_price_original, R.dimen._10sdp));
                DispatchingFunction0 dispatchingFunction0 = new DispatchingFunction0(activity, 10);
                // Taps on the card are debounced with a 700 ms window before the wrapped action
                // runs.
                viewFindViewById.setOnClickListener(new DebouncedClickListener(700L, new DispatchingFunction0(dispatchingFunction0, 11)));
                // The outer container is made visible again, since an earlier collapse may have
                // hidden it.
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
                this.fallbackContainer.setVisibility(View.GONE);

            }
        } else {
            view.setVisibility(View.GONE);
            this.fallbackContainer.setVisibility(View.GONE);

        }
        // Sent after either branch, so the event is recorded whether or not the card is shown.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_banner_failed_to_load");

        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.i("banner_ad_log", "Banner ad onAdImpression: ");
        BannerHost owner = this.owner;
        AppCompatActivity activity = owner.activity;
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_banner_impression");

        }
        BaseAdView baseAdView = owner.adView;
        // The paid-event listener is attached only when the owner already holds an ad view, and it
        // is given the ad unit id and the owner.
        if (baseAdView != null) {
            baseAdView.setOnPaidEventListener(new TaskDispatcher(2, this.adUnitId, owner));
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        AppCompatActivity activity = this.owner.activity;
        View view = this.container;
        View findViewById = view.findViewById(R.id.parent_banner_container);
        if (findViewById == null) {
            findViewById = view;
        }
        View viewFindViewById = findViewById.findViewById(R.id.fifa_banner_fallback_root);
        // Hides any promotion card left behind by an earlier failed load.
        if (viewFindViewById != null) {
            viewFindViewById.setVisibility(View.GONE);
        }
        // Shows the ad slot and containers that an earlier failure may have hidden.
        View viewFindViewById2 = findViewById.findViewById(R.id.ad_view_container);
        if (viewFindViewById2 != null) {
            viewFindViewById2.setVisibility(View.VISIBLE);
        }
        view.setVisibility(View.VISIBLE);
        this.fallbackContainer.setVisibility(View.VISIBLE);
        // Unlike the failure path, this looks up loading_ad on the outer container rather than on
        // the resolved parent.
        TextView tvLoading = view.findViewById(R.id.loading_ad);
        if (tvLoading != null) {
            tvLoading.setVisibility(View.GONE);

        }
        String str = "admob_banner";
        CoroutineDispatcher coroutineContext2 = AppDispatchers.defaultDispatcher;
        // Reports the load to analytics asynchronously under the admob_banner label.
        CoroutineLauncher.launch(CoroutineScopes.of(DispatcherHolder.dispatcher), null, new AnalyticsEventLogger(activity, str, null, 2), 3);
        Log.i("banner_ad_log", "Banner onAdLoaded: ");
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).logEvent("home_banner_loaded");

        }
    }
}
