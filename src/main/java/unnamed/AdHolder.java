/*
 * Static slots hold one native ad per placement, each paired with a loading flag, so a repeat call
 * returns early while its slot is filled or its request is pending. Each load method checks the
 * premium flag, builds an AdLoader with a NativeAdLoadedHandler and a slot-specific listener,
 * launches an analytics event on an IO coroutine scope and then sends the request. The shorts feed
 * keeps a current ad and a pre-fetched next ad, sharing one loading flag and the unit id stored by
 * preloadShortsFeedNative. populateAdView inflates a layout chosen by NativeAdType, fills its
 * asset views from an ad and places it in a container.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.soccer.football.livescores.news.R;

import jp.wasabeef.glide.transformations.BlurTransformation;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.Arrays;

public final class AdHolder {

    /**
     * Each load method returns early while its matching slot is non-null, so a slot must be
     * emptied before that placement can load again.
     */
    public static NativeAd splashAd;
    public static NativeAd genericAd;
    public static NativeAd exitAd;
    public static NativeAd appOpenBackfillAd;
    public static NativeAd interBackfillAd;
    public static NativeAd homeAd;
    /**
     * The shorts feed keeps a current ad here and a pre-fetched next ad below; the next ad is
     * requested only while the current one is set.
     */
    public static NativeAd shortsFeedAd;
    public static NativeAd shortsFeedNextAd;
    public static NativeAd fifaWorldCupAd;
    /**
     * Set on each non-premium preloadShortsFeedNative call; loadShortsFeedNative returns without
     * loading while this is still empty.
     */
    public static String shortsAdUnitId = "";
    public static String shortsFallbackAdUnitId = "";
    /**
     * Each loading flag is set just before its request is sent and makes further calls for that
     * placement return at the guard.
     */
    public static boolean splashLoading = false;
    public static boolean exitLoading = false;
    public static boolean genericLoading = false;
    public static boolean appOpenBackfillLoading = false;
    public static boolean interBackfillLoading = false;
    public static boolean homeLoading = false;
    /**
     * Shared by the current and next shorts requests, and checked by both shorts entry points, so
     * they never start a second shorts request while one is pending.
     */
    public static boolean shortsLoading = false;
    public static boolean fifaWorldCupLoading = false;
    /**
     * Receives the "PREMIUM VERSION" failure from loadExitNative and loadGenericNative when the
     * user is premium.
     */
    public static NativeAdListener2 listener;
    public static FirebaseAnalytics analytics;
    /** Set by the shorts screen while it shows; run when a shorts ad has loaded. */
    public static Runnable pageCallback;

    public static final ArrayList<NativeAd> adList = new ArrayList<>();

    /**
     * The loaded-or-loading guard runs before the premium check, so a premium user with a slot
     * already filled still returns at the first check. For premium users this loader only writes a
     * log line, and only when a listener is set; it calls nothing on the listener.
     */
    public static void loadAppOpenBackfillNative(Context appContext, String adString, String generic) {
        if (appOpenBackfillAd != null || appOpenBackfillLoading) {
            Log.i("native_ad_log", "PreLoadNative: App Open Backfill Native ad is already loaded or loading");
            return;
        }
        if (BillingHelper.isPremium) {
            if (listener != null) {
                Log.i("TAG", "onAppOpenBackfillAdFailedToLoad: ".concat("PREMIUM VERSION"));
            }
            return;
        }
        Log.i("native_ad_log", "PreLoadNative: Loading App Open Backfill Native Ad with ID: ".concat(adString));
        // Set before the request so a second call made while this load is in flight returns at the
        // guard above.
        appOpenBackfillLoading = true;
        // The listener gets both the generic id and this slot's id, and the handler is built with
        // 4; ad choices placement is fixed through NativeAdOptions.
        AdLoader adLoader = new AdLoader.Builder(appContext, adString).forNativeAd(new NativeAdLoadedHandler(4))
                .withAdListener(new AppOpenBackfillAdListener(appContext, generic, adString))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        // The analytics event is launched on an IO-backed scope independently of the ad request,
        // so it is sent whether or not the ad later loads.
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(appContext, "generic_native", null, 1), 3);
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same guard, flag and request sequence as the other loaders. Here a premium user gets a
     * failure callback through onExitAdFailedToLoad instead of only a log line.
     */
    public static void loadExitNative(Context appContext, String adString, String generic) {
        if (exitAd != null || exitLoading) {
            Log.i("native_ad_log", "PreLoadNative: Exit Native ad is already loaded or loading");
            return;
        }
        if (BillingHelper.isPremium) {
            NativeAdListener2 listener = AdHolder.listener;
            if (listener != null) {
                listener.onExitAdFailedToLoad("PREMIUM VERSION");
            }
            return;
        }
        Log.i("native_ad_log", "PreLoadNative: Exit Loading Native Ad with ID: ".concat(adString));
        exitLoading = true;
        // Handler code 6, and NativeAdListener3 receives the generic id together with this slot's
        // id.
        AdLoader adLoader = new AdLoader.Builder(appContext, adString).forNativeAd(new NativeAdLoadedHandler(6))
                .withAdListener(new NativeAdListener3(appContext, generic, adString))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(appContext, "exit_native", null, 1), 3);
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Takes no generic parameter: its listener is built from this slot's id alone, and the handler
     * code is 3.
     */
    public static void loadGenericNative(Context appContext, String adString) {
        if (genericAd != null || genericLoading) {
            Log.i("native_ad_log", "PreLoadNative: Generic Native ad is already loaded or loading");
            return;
        }
        if (BillingHelper.isPremium) {
            NativeAdListener2 listener = AdHolder.listener;
            if (listener != null) {
                listener.onGenericAdFailedToLoad("PREMIUM VERSION");
            }
            return;
        }
        Log.i("native_ad_log", "PreLoadNative: Generic Native Loading Native Ad with ID: ".concat(adString));
        genericLoading = true;
        AdLoader adLoader = new AdLoader.Builder(appContext, adString).forNativeAd(new NativeAdLoadedHandler(3))
                .withAdListener(new NativeAdListener(appContext, adString))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(appContext, "generic_native", null, 1), 3);
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Follows the app-open backfill loader: premium only logs, the handler code is 5, and
     * InterNativeAdListener gets both ids.
     */
    public static void loadInterBackfillNative(Context appContext, String adString, String generic) {
        if (interBackfillAd != null || interBackfillLoading) {
            Log.i("native_ad_log", "PreLoadNative: Inter Backfill Native ad is already loaded or loading");
            return;
        }
        if (BillingHelper.isPremium) {
            if (listener != null) {
                Log.i("TAG", "interBackfillAdFailedToLoad: ".concat("PREMIUM VERSION"));
            }
            return;
        }
        Log.i("native_ad_log", "PreLoadNative: Loading Inter Backfill Native Ad with ID: ".concat(adString));
        interBackfillLoading = true;
        AdLoader adLoader = new AdLoader.Builder(appContext, adString).forNativeAd(new NativeAdLoadedHandler(5))
                .withAdListener(new InterNativeAdListener(appContext, generic, adString))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(appContext, "generic_native", null, 1), 3);
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Premium returns before the unit ids are stored. Otherwise the cases are: with no current and
     * no next ad, the initial load starts unless shortsLoading is set; with a current ad, loading
     * passes to loadNextShortsFeedNative, which applies its own checks; with only a next ad,
     * nothing changes. Example: current set and next null starts the next-ad load with isNext
     * true.
     */
    public static void preloadShortsFeedNative(Context appContext, String adString, String generic) {
        if (BillingHelper.isPremium) {
            return;
        }
        // Stored even when no load follows, so later calls to loadNextShortsFeedNative use the ids
        // from the latest preload.
        shortsAdUnitId = adString;
        shortsFallbackAdUnitId = generic;
        NativeAd shortsFeedAd = AdHolder.shortsFeedAd;
        if (shortsFeedAd == null && shortsFeedNextAd == null) {
            if (shortsLoading) {
                Log.i("native_ad_log", "PreLoadNative: Shorts feed initial native ad is already loading");
                return;
            }
            loadShortsFeedNative(appContext, false);
            return;
        }
        if (shortsFeedAd != null) {
            loadNextShortsFeedNative(appContext);
            return;
        }
        // Reached only when shortsFeedAd is null but shortsFeedNextAd is set.
        Log.i("native_ad_log", "PreLoadNative: Shorts feed native ad state unchanged");
    }

    /**
     * A null ad hides root and returns without touching details. Otherwise the loading placeholder
     * is hidden, a fresh NativeAdView is inflated into details, and each asset view that the
     * layout provides is shown or hidden according to the matching asset on the ad.
     */
    public static void populateAdView(NativeAd unifiedNativeAd, Context adContext, ConstraintLayout root, FrameLayout details, NativeAdType nativeAdType) {
        if (unifiedNativeAd != null) {
            // The loading_ad view may be a TextView or a ShimmerFrameLayout depending on the
            // layout; a failed TextView cast lands in the catch, which retries the lookup as a
            // shimmer layout.
            try {
                TextView textView = (TextView) root.findViewById(R.id.loading_ad);
                if (textView != null) {
                    textView.setVisibility(View.GONE);
                }
            } catch (Exception e2) {
                ShimmerFrameLayout shimmerFrameFragment = (ShimmerFrameLayout) root.findViewById(R.id.loading_ad);
                if (shimmerFrameFragment != null) {
                    shimmerFrameFragment.setVisibility(View.GONE);
                }
            }
        }
        if (unifiedNativeAd == null) {
            root.setVisibility(View.GONE);
            return;
        }
        NativeAdView adView;
        View inflated;
        LayoutInflater from = LayoutInflater.from(adContext);
        // Stays null unless a layout with blur_view and an ad with media content supply a main
        // image.
        Drawable mainImage = null;
        // Types without a layout of their own use the small layout. Every layout root must be a
        // NativeAdView or the cast throws.
        switch (nativeAdType) {
            case NATIVE_7B:
                inflated = from.inflate(R.layout.admob_native_7_b_ob, null);
                adView = (NativeAdView) inflated;
                break;
            case NATIVE_3A:
                inflated = from.inflate(R.layout.admob_small_native, null);
                adView = (NativeAdView) inflated;
                break;
            case NATIVE_6A:
                inflated = from.inflate(R.layout.admob_native_5a, null);
                adView = (NativeAdView) inflated;
                break;
            case NATIVE_APP_OPEN_BACKFILL:
                inflated = from.inflate(R.layout.admob_native_app_open_backfill, null);
                adView = (NativeAdView) inflated;
                break;
            case NATIVE_INTER_BACKFILL:
                inflated = from.inflate(R.layout.admob_native_interstitial_backfill, null);
                adView = (NativeAdView) inflated;
                break;
            default:
                inflated = from.inflate(R.layout.admob_small_native, null);
                adView = (NativeAdView) inflated;
                break;
        }
        // Clearing details first means repeated calls replace the previous ad view instead of
        // stacking a new one on top.
        details.setVisibility(View.VISIBLE);
        details.removeAllViews();
        details.addView(adView);
        // Only layouts that contain ad_media get a media view registered; the others show no
        // media.
        if (adView.findViewById(R.id.ad_media) != null) {
            View mediaTop = adView.findViewById(R.id.ad_media);
            adView.setMediaView((MediaView) mediaTop);
        }
        TextView adRatingText = (TextView) adView.findViewById(R.id.ad_rating_text);
        ImageView blurView = (ImageView) adView.findViewById(R.id.blur_view);
        // Any of these lookups returns null when the layout lacks that id, which is why each block
        // below checks its view before using it.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        if (adView.getHeadlineView() != null) {
            if (unifiedNativeAd.getHeadline() != null) {
                View headlineView = adView.getHeadlineView();
                ((TextView) headlineView).setVisibility(View.VISIBLE);
                View headlineView2 = adView.getHeadlineView();
                ((TextView) headlineView2).setText(unifiedNativeAd.getHeadline());
                // Selecting the headline lets a TextView set to marquee ellipsizing scroll its
                // text.
                View headlineView3 = adView.getHeadlineView();
                ((TextView) headlineView3).setSelected(true);
            } else {
                View headlineView4 = adView.getHeadlineView();
                ((TextView) headlineView4).setVisibility(View.INVISIBLE);
            }
        }
        // A missing body or call to action is made INVISIBLE, so its space stays reserved; a
        // missing icon or star rating is made GONE instead.
        if (adView.getBodyView() != null) {
            if (unifiedNativeAd.getBody() == null) {
                View bodyView = adView.getBodyView();
                if (bodyView != null) {
                    bodyView.setVisibility(View.INVISIBLE);
                }
            } else {
                View bodyView2 = adView.getBodyView();
                if (bodyView2 != null) {
                    bodyView2.setVisibility(View.VISIBLE);
                }
                View bodyView3 = adView.getBodyView();
                ((TextView) bodyView3).setText(unifiedNativeAd.getBody());
            }
        }
        if (adView.getCallToActionView() != null) {
            if (unifiedNativeAd.getCallToAction() == null) {
                View callToActionView = adView.getCallToActionView();
                if (callToActionView != null) {
                    callToActionView.setVisibility(View.INVISIBLE);
                }
            } else {
                View callToActionView2 = adView.getCallToActionView();
                if (callToActionView2 != null) {
                    callToActionView2.setVisibility(View.VISIBLE);
                }
                View callToActionView3 = adView.getCallToActionView();
                ((TextView) callToActionView3).setText(unifiedNativeAd.getCallToAction());
            }
        }
        if (adView.getIconView() != null) {
            if (unifiedNativeAd.getIcon() == null) {
                View iconView = adView.getIconView();
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }
            } else {
                // The icon drawable comes straight from the ad's Image, and the view is shown only
                // after the drawable is set.
                View iconView2 = adView.getIconView();
                ImageView iconImage = (ImageView) iconView2;
                NativeAd.Image icon = unifiedNativeAd.getIcon();
                iconImage.setImageDrawable(icon != null ? icon.getDrawable() : null);
                View iconView3 = adView.getIconView();
                ((ImageView) iconView3).setVisibility(View.VISIBLE);
            }
        }
        if (adView.getPriceView() != null) {
            if (unifiedNativeAd.getPrice() == null) {
                View priceView = adView.getPriceView();
                if (priceView != null) {
                    priceView.setVisibility(View.GONE);
                }
            } else {
                View priceView2 = adView.getPriceView();
                if (priceView2 != null) {
                    priceView2.setVisibility(View.GONE);
                }
                View priceView3 = adView.getPriceView();
                ((TextView) priceView3).setText(unifiedNativeAd.getPrice());
            }
        }
        if (adView.getStoreView() != null) {
            if (unifiedNativeAd.getStore() == null) {
                View storeView = adView.getStoreView();
                if (storeView != null) {
                    storeView.setVisibility(View.GONE);
                }
            } else {
                View storeView2 = adView.getStoreView();
                if (storeView2 != null) {
                    storeView2.setVisibility(View.GONE);
                }
                View storeView3 = adView.getStoreView();
                ((TextView) storeView3).setText(unifiedNativeAd.getStore());
            }
        }
        // The Double rating is narrowed to float for RatingBar; for example 4.5 is set as 4.5f.
        if (adView.getStarRatingView() != null) {
            if (unifiedNativeAd.getStarRating() != null) {
                View starRatingView = adView.getStarRatingView();
                RatingBar ratingBar = (RatingBar) starRatingView;
                Double starRating = unifiedNativeAd.getStarRating();
                ratingBar.setRating((float) starRating.doubleValue());
            } else {
                View starRatingView2 = adView.getStarRatingView();
                if (starRatingView2 != null) {
                    starRatingView2.setVisibility(View.GONE);
                }
            }
        }
        // Only layouts with blur_view show the main image as a blurred background, loaded through
        // Glide.
        if (blurView != null) {
            // Media content can be null; mainImage then stays null and no Glide load starts.
            MediaContent mediaContent = unifiedNativeAd.getMediaContent();
            if (mediaContent != null) {
                mainImage = mediaContent.getMainImage();
            }
            if (mainImage != null) {
                // Glide blurs the main image with BlurTransformation at radius 25 and draws it
                // into blur_view as a background.
                Glide.with(blurView.getContext()).load(mainImage).transform(new BlurTransformation(25)).into(blurView);
            }
        }
        // The rating is formatted to one decimal in the default locale; 3.67 becomes "( 3.7 )" and
        // 4.0 becomes "( 4.0 )".
        if (adRatingText != null && unifiedNativeAd.getStarRating() != null) {
            adRatingText.setText("( " + String.format("%.1f", Arrays.copyOf(new Object[]{unifiedNativeAd.getStarRating()}, 1)) + " )");
            adRatingText.setVisibility(View.VISIBLE);
        } else if (adRatingText != null) {
            adRatingText.setVisibility(View.GONE);
        }
        if (adView.getAdvertiserView() != null) {
            if (unifiedNativeAd.getAdvertiser() != null) {
                View advertiserView = adView.getAdvertiserView();
                ((TextView) advertiserView).setText(unifiedNativeAd.getAdvertiser());
            }
            View advertiserView2 = adView.getAdvertiserView();
            if (advertiserView2 != null) {
                advertiserView2.setVisibility(View.GONE);
            }
        }
        // Binds the ad last, after every asset view has been registered and filled.
        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Fires the named analytics event on the IO-backed coroutine scope and returns without waiting
     * for it.
     */
    public static void logEvent(Context appContext, String eventName) {
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(eventName, appContext), 3);
    }

    /**
     * Requests the next shorts ad only while a current ad exists, no shorts request is pending and
     * no next ad is already held.
     */
    public static void loadNextShortsFeedNative(Context appContext) {
        if (BillingHelper.isPremium || shortsFeedAd == null) {
            return;
        }
        if (!shortsLoading && shortsFeedNextAd == null) {
            loadShortsFeedNative(appContext, true);
            return;
        }
        Log.i("native_ad_log", "PreLoadNative: Shorts feed next native ad is already loaded or loading");
    }

    /**
     * Has no loaded or premium guard of its own; preloadShortsFeedNative and
     * loadNextShortsFeedNative run those checks before calling it.
     */
    public static void loadShortsFeedNative(Context appContext, boolean isNext) {
        // Nothing loads until preloadShortsFeedNative has stored a unit id.
        if (shortsAdUnitId.length() == 0) {
            return;
        }
        Log.i("native_ad_log", "PreLoadNative: Loading Shorts feed native ad (next=" + isNext + ") with ID: " + shortsAdUnitId);
        shortsLoading = true;
        // isNext picks handler code 8 for the next ad or 7 for the initial one, and it is also
        // passed to the listener.
        AdLoader adLoader = new AdLoader.Builder(appContext, shortsAdUnitId).forNativeAd(new NativeAdLoadedHandler(isNext ? 8 : 7))
                .withAdListener(new ShortsFeedNativeAdListener(appContext, isNext))
                .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(1).build()).build();
        CoroutineDispatcher dispatcher = IoDispatcher.dispatcher;
        CoroutineLauncher.launch(ScopeFactory.create(IoDispatcher.instance), null, new AnalyticsEventLogger(appContext, "shorts_feed_native", null, 1), 3);
        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
