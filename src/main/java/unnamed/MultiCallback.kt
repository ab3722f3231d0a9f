/*
 * Adapts a single object to many unrelated listener and callback interfaces: ad revenue reporting,
 * consent failures, tab titles, codec scoring, billing, window insets, task completion, seek
 * mapping, IME content commits and topic subscription. Each instance carries a key, which is the
 * object the callback works on, and a type, which picks the branch in methods that serve several
 * targets. Every callback starts by casting key to the class it expects. A key of the wrong class
 * therefore fails with ClassCastException only when the callback fires, not at construction. The
 * class keeps no mutable state of its own, so all effects land on the key object or on the
 * arguments.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.appsflyer.internal.connectors.GoogleConnector
import com.example.footballlovers2.activities.FixtureDetailsActivity
import com.example.footballlovers2.activities.LeagueDetailActivity
import com.example.footballlovers2.activities.MainActivity
import com.example.footballlovers2.activities.MatchActivity
import com.example.footballlovers2.activities.NewsDetailActivity
import com.example.footballlovers2.activities.PlayerActivity
import com.example.footballlovers2.activities.PlayerDetailsActivity
import com.example.footballlovers2.ui.fifa_world_cup_detail.FifaWorldCupStatsFragment
import com.example.footballlovers2.ui.following.FollowingFragment
import com.example.footballlovers2.ui.leaguedetails.LeagueDetailsFragment
import com.example.footballlovers2.ui.news.NewsFragment
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.A
import com.ironsource.C
import com.ironsource.G
import com.ironsource.K2
import com.ironsource.z
import com.soccer.football.livescores.news.R
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.internal.widget.indicator.PagerIndicatorView
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J5
import java.util.ArrayDeque
import java.util.concurrent.ScheduledThreadPoolExecutor

/**
 * key and type are fixed at construction, so one instance serves exactly one purpose. Methods with
 * a single target ignore type, while onConfigureTab, matches, onSuccess, onApplyWindowInsets,
 * onComplete and toFrameIndex branch on it and send any unlisted value to their else branch.
 */
class MultiCallback(val key: Any, val type: Int) : OnCompleteListener<Any?>, OnSuccessListener<Any?>,
    SuccessContinuation<Any?, Any?>, OnApplyWindowInsetsListener, TimeIndexMapper, SampleIndexMapper, TabLayoutMediator.TabConfigurationStrategy,
    PurchasesUpdatedListener, PurchasesResponseListener, ConsentInformation.OnConsentInfoUpdateFailureListener,
    ActivationBarrierCallback, C, EncoderScoreProvider, DecoderScoreProvider, CommitContentListener,
    OnPaidEventListener, DivPagerView.OnItemsUpdatedCallback {

    /**
     * Forwards to the static K2.l with key cast to K2 as the receiver, passing both arguments
     * unchanged and returning its result.
     */
    override fun a(first: A, second: G): z {
        return K2.l(key as K2, first, second)
    }

    override fun onPaidEvent(value: AdValue) {
        // Nothing is reported when the manager's appContext is null, because the string lookup and
        // the Facebook logger both need a Context.
        val target = key as AppOpenAdManager
        val context: Context? = target.appContext
        if (context != null) {
            // Micros are converted to whole currency units, so valueMicros 1_500 becomes 0.0015.
            val revenue = value.valueMicros / 1000000.0
            val currencyCode = value.currencyCode
            // Zero or negative revenue, or an empty currency code, skips all reporting, so none of
            // the sinks receives a partial event.
            if (revenue > 0.0 && currencyCode.isNotEmpty()) {
                val adRevenue = AFAdRevenueData(
                    "Admob",
                    MediationNetwork.GOOGLE_ADMOB,
                    currencyCode,
                    revenue
                )
                // These extra fields go only to AppsFlyer; the Facebook event carries just the
                // currency and the amount.
                val events = hashMapOf<String, Any>(
                    "ad_unit" to context.getString(R.string.app_open),
                    "ad_type" to "APP_OPEN",
                    "placement" to "APP_OPEN_AD"
                )
                val logger: AppEventsLogger = AppEventsLogger.newLogger(context)
                val params: Bundle = Bundle().apply {
                    putString("fb_currency", currencyCode)
                    putDouble("value_to_sum", revenue)
                }
                // The same impression is reported to three sinks in turn: the Facebook
                // AppEventsLogger, AdRevenueLogger and AppsFlyer.
                logger.logEvent("AdImpression", params)
                AdRevenueLogger.logPaidEvent(context, currencyCode, revenue)
                AppsFlyerLib.getInstance().logAdRevenue(adRevenue, events)
            }
        }
    }

    override fun onConsentInfoUpdateFailure(error: FormError) {
        // Hands the FormError to the callback's onConsentFormLoaded, so that method receives both
        // load results and update failures.
        val callback = key as ResponseCallback
        callback.onConsentFormLoaded(error)
    }

    override fun onWaitFinished() {
        // Delegates to the static J5.a with key cast to J5.
        J5.a(key as J5)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Type 9 and type 17 set text only for positions 0 and 1, and any other position leaves
        // the tab's text as it was. Every type other than 9 and 17 is treated as the news screen.
        when (type) {
            9 -> {
                val fragment: Fragment = key as FollowingFragment
                when (position) {
                    0 -> {
                        tab.setText(fragment.getString(R.string.leagues))
                    }

                    1 -> {
                        tab.setText(fragment.getString(R.string.teams))
                    }
                }
            }

            17 -> {
                val fragment: Fragment = key as LeagueDetailsFragment
                when (position) {
                    0 -> {
                        tab.setText(fragment.getString(R.string.fixtures))
                    }

                    1 -> {
                        tab.setText(fragment.getString(R.string.table))
                    }
                }
            }

            else -> {
                // In the news tabs, every position from 2 upward gets the world cup title, so
                // position 5 would also read as the world cup tab.
                val fragment: Fragment = key as NewsFragment
                when (position) {
                    0 -> {
                        tab.setText(fragment.getString(R.string.general_news_tab))
                    }

                    1 -> {
                        tab.setText(fragment.getString(R.string.transfer_news_tab))
                    }

                    else -> {
                        tab.setText(fragment.getString(R.string.world_cup_news_tab))
                    }
                }
            }
        }
    }

    // Scores 1 when the codec handles the format's MIME type (or its alternative) and supports the format, else 0.
    override fun matches(codecInfo: Any?): Int {
        // Type 21 scores encoders against an EncoderFormat, and every other type scores decoders
        // against an OpusFormat. The only difference is which util supplies the alternative MIME
        // type.
        when (type) {
            21 -> {
                val format1 = key as EncoderFormat
                val format = codecInfo as EncoderCodecInfo
                return if ((format.mimeType == format1.sampleMimeType ||
                        format.mimeType == EncoderUtil.getAlternativeMimeType(format1)) &&
                    format.isFormatSupported(format1, false)
                ) 1 else 0
            }

            else -> {
                val format1 = key as OpusFormat
                val format = codecInfo as DecoderInitializationFormat
                return if ((format.mimeType == format1.sampleMimeType ||
                        format.mimeType == DecoderUtil.getAlternativeMimeType(format1)) &&
                    format.isFormatSupported(format1, false)
                ) 1 else 0
            }
        }
    }

    /**
     * Passes the result straight through to the wrapper held by the BillingManager, including a
     * null purchases list.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        (key as BillingManager).billingClientWrapper.onPurchasesUpdated(result, purchases)
    }

    override fun e() {
        // Delegates to the static PagerIndicatorView.a with key as the indicator view.
        PagerIndicatorView.a(key as PagerIndicatorView)
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            4 -> {
                val firebaseMessaging = key as FirebaseMessaging
                val subscriptionManager = result as TopicSubscriptionManager
                // A sync starts only when all of these hold: e.g() on the messaging instance
                // returns true, the store has a pending operation, and no sync is already running.
                if (firebaseMessaging.e.g() && subscriptionManager.topicStore.nextOperation() != null) {
                    // syncing is read under the manager's own monitor, the same lock then() uses,
                    // so the check agrees with what other threads have set. The later startSync
                    // call is made outside that lock.
                    val syncing = synchronized(subscriptionManager) {
                        subscriptionManager.syncing
                    }
                    if (!syncing) {
                        subscriptionManager.startSync(0L)
                    }
                }
            }

            else -> {
                // For every type other than 4, key must be a one-argument function. The task
                // result is passed to it, and its return value is discarded.
                @Suppress("UNCHECKED_CAST")
                val callback = key as (Any?) -> Any?
                callback.invoke(result)
            }
        }
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Every branch does the same thing to a different activity: it paints the toolbar with
        // R.color.toolbar and pads it by the insets for mask 7 on all four sides. Types 6, 16, 18,
        // 20, 24 and 28 have their own branches, and any other type is treated as
        // PlayerDetailsActivity.
        when (type) {
            6 -> {
                val fixtureDetailsActivity = key as FixtureDetailsActivity
                val insets = windowInsets.getInsets(7)
                fixtureDetailsActivity.binding.toolbarLayout.setBackgroundColor(
                    ReceiverRegistry.getColor(
                        fixtureDetailsActivity,
                        R.color.toolbar
                    )
                )

                fixtureDetailsActivity.binding.toolbarLayout.setPadding(
                    insets.left, insets.top, insets.right, insets.bottom
                )
                // Returning the incoming insets unchanged lets child views still receive and apply
                // them.
                return windowInsets
            }

            16 -> {
                val leagueDetailActivity = key as LeagueDetailActivity
                val insets = windowInsets.getInsets(7)
                leagueDetailActivity.binding.toolbarLayout.setBackgroundColor(
                    ReceiverRegistry.getColor(
                        leagueDetailActivity,
                        R.color.toolbar
                    )
                )
                leagueDetailActivity.binding.toolbarLayout.setPadding(
                    insets.left, insets.top, insets.right, insets.bottom
                )
                return windowInsets
            }

            18 -> {
                val mainActivity = key as MainActivity
                mainActivity.binding.toolbarLayout.setBackgroundColor(
                    ReceiverRegistry.getColor(
                        mainActivity,
                        R.color.toolbar
                    )
                )
                val insets = windowInsets.getInsets(7)
                mainActivity.binding.toolbarLayout.setPadding(
                    insets.left, insets.top, insets.right, insets.bottom
                )
                // This branch returns WindowInsetsCompat.CONSUMED, not the incoming insets like the
                // other branches.
                return WindowInsetsCompat.CONSUMED
            }

            20 -> {
                val matchActivity  = key as MatchActivity
                val insets = windowInsets.getInsets(7)
                matchActivity.binding.toolbarLayout.setBackgroundColor(
                    ReceiverRegistry.getColor(
                        matchActivity,
                        R.color.toolbar
                    )
                )
                matchActivity.binding.toolbarLayout.setPadding(
                    insets.left, insets.top, insets.right, insets.bottom
                )
                return windowInsets
            }

            24 -> {
                val detailActivity  = key as NewsDetailActivity
                val insets = windowInsets.getInsets(7)
                detailActivity.binding.toolbarLayout.setBackgroundColor(
                    ReceiverRegistry.getColor(
                        detailActivity,
                        R.color.toolbar
                    )
                )
                detailActivity.binding.toolbarLayout.setPadding(
                    insets.left, insets.top, insets.right, insets.bottom
                )
                return windowInsets
            }

            28 -> {
                val playerActivity  = key as PlayerActivity
                val insets = windowInsets.getInsets(7)
                playerActivity.binding.toolbarLayout.setBackgroundColor(
                    ReceiverRegistry.getColor(
                        playerActivity,
                        R.color.toolbar
                    )
                )
                playerActivity.binding.toolbarLayout.setPadding(
                    insets.left, insets.top, insets.right, insets.bottom
                )
                return windowInsets
            }

            else -> {
                val playerActivity  = key as PlayerDetailsActivity
                val insets = windowInsets.getInsets(7)
                playerActivity.binding.toolbarLayout.setBackgroundColor(
                    ReceiverRegistry.getColor(
                        playerActivity,
                        R.color.toolbar
                    )
                )
                playerActivity.binding.toolbarLayout.setPadding(
                    insets.left, insets.top, insets.right, insets.bottom
                )
                return windowInsets
            }
        }
    }

    /**
     * Remote-config tasks complete asynchronously, so each fragment branch checks isAdded first. A
     * fragment that has been detached meanwhile is neither updated nor asked to reload, and
     * AppConfig also keeps its old value.
     */
    override fun onComplete(task: Task<Any?>) {
        when (type) {
            0 -> {
                val overviewFragment = key as KnockoutFragment
                if (overviewFragment.isAdded) {
                    // The config value is copied into AppConfig before loadKnockouts runs, so the
                    // reload reads the freshly fetched value.
                    AppConfig.fifaKnockouts = RemoteConfigClient.getInstance().getConfigValue("fifa_knockouts")
                    overviewFragment.loadKnockouts()
                }
            }

            1 -> {
                val overviewFragment = key as FifaWorldCupOverviewFragment
                if (overviewFragment.isAdded) {
                    AppConfig.fifaKnockouts = RemoteConfigClient.getInstance().getConfigValue("fifa_knockouts")
                    // The overview needs two values, so both are refreshed before loadOverview.
                    AppConfig.fifaPlayerStats = RemoteConfigClient.getInstance().getConfigValue("fifa_playerstats")
                    overviewFragment.loadOverview()
                }
            }

            2 -> {
                // Type 2 does no isAdded check here and hands the fragment and the finished task
                // to the static handler.
                FifaWorldCupStatsFragment.onLatestStatsFetched(key as FifaWorldCupStatsFragment, task)
            }

            else -> {
                // Every type other than 0, 1 and 2 is treated as the teams screen, which refreshes
                // only the table value.
                val fragment = key as TeamsFragment
                if (fragment.isAdded) {
                    AppConfig.fifaTable = RemoteConfigClient.getInstance().getConfigValue("fifa_table")
                    fragment.reloadIfChanged()
                }
            }
        }
    }

    /**
     * Maps a time in microseconds to a sample index by multiplying by sampleRate before dividing
     * by one million, so integer division does not lose precision early. The result is clamped to
     * the range from 0 to sampleCount - 1. For example, 2_500_000 µs at 44_100 Hz gives 110_250,
     * which becomes 99_999 when sampleCount is 100_000. A negative time gives 0.
     */
    override fun toFrameIndex(durationUs: Long): Long {
        val segmentIndexSeekMap = key as SegmentIndexSeekMap
        // Both branches compute the same value; type 7 clamps with PlayerUtil and every other type
        // clamps with MediaUtil.
        return when (type) {
            7 -> {
                PlayerUtil.constrainValue(durationUs * segmentIndexSeekMap.sampleRate / 1000000L, 0L, segmentIndexSeekMap.sampleCount - 1L)
            }
            else -> {
                MediaUtil.constrainValue(durationUs * segmentIndexSeekMap.sampleRate / 1000000L, 0L, segmentIndexSeekMap.sampleCount - 1L)
            }
        }
    }

    override fun commitContent(contentInfo: ContentInfoHolder, flags: Int, extras: Bundle?): Boolean {
        val view = key as View
        val sdkInt = Build.VERSION.SDK_INT
        var bundle = extras
        // Flag 1 asks for read permission on the content before it is handed on.
        if (sdkInt >= 25 && flags and 1 != 0) {
            try {
                ((contentInfo.target) as InputContentWrapper).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }

            val inputContentInfo = ((contentInfo.target) as InputContentWrapper).getInputContentInfo() as Parcelable
            // The caller's extras are copied, or a fresh Bundle is created, before the content
            // info is added, so the bundle that was passed in is not modified.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }
        val content = (contentInfo.target) as InputContentWrapper
        // The clip has one item holding the content URI and uses the content's description. The
        // link URI travels separately through setUri.
        val clip = ClipData(content.getDescription(), ClipData.Item(content.getContentUri()))
        val builder: ContentInfoBuilder
        // From API 31 the platform builder takes the clip and source in its constructor. Below
        // that, the legacy builder has the same values assigned to its fields. Both paths then
        // receive the same URI and extras.
        if (sdkInt >= 31) {
            builder = PlatformContentInfoBuilder(clip, 2)
        } else {
            val legacyBuilder = LegacyContentInfoBuilder()
            builder = legacyBuilder
            legacyBuilder.clip = clip
            legacyBuilder.source = 2
        }
        builder.setUri(content.getLinkUri())
        builder.setExtras(bundle)
        // performReceiveContent returns whatever part of the payload was not consumed, so a null
        // result means the view accepted everything and the commit reports true.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    // Queues a subscribe operation for the topic and returns a task completed once it is synced.
    override fun then(result: Any?): Task<Any?> {
        // Here key is the topic string, and the operation is built with the "S" action code.
        val cacheKey = key as String
        val subscriptionManager = result as TopicSubscriptionManager
        val construct = TopicAction("S", cacheKey)
        val store = subscriptionManager.topicStore
        synchronized(store) {
            val queue = store.queue
            val serialized = construct.serialized
            // An empty serialized form is never queued. A form that contains the queue's item
            // separator is also skipped, since it would split into wrong entries when the joined
            // queue is read back.
            if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.itemSeparator as String)) {
                // The deque gets its own lock inside the store lock. The executor job is scheduled
                // only when add reports that the item was inserted.
                synchronized(queue.items as ArrayDeque<*>) {
                    @Suppress("UNCHECKED_CAST")
                    if ((queue.items as ArrayDeque<Any?>).add(serialized)) {
                        (queue.executor as ScheduledThreadPoolExecutor).execute(MultiRunnable(queue, 29))
                    }
                }
            }
        }
        val tcs = TaskCompletionSource<Any?>()
        // Callers of the same operation share one deque under its serialized key, so two
        // subscribes to the same topic each get their own TaskCompletionSource in the same list.
        // The map is changed only while its lock is held.
        synchronized(subscriptionManager.pendingTasks) {
            val serialized = construct.serialized
            val listeners: ArrayDeque<Any?>
            if (subscriptionManager.pendingTasks.containsKey(serialized)) {
                @Suppress("UNCHECKED_CAST")
                listeners = subscriptionManager.pendingTasks[serialized] as ArrayDeque<Any?>
            } else {
                listeners = ArrayDeque()
                subscriptionManager.pendingTasks[serialized] = listeners
            }
            listeners.add(tcs)
        }
        val task = tcs.task
        // As in onSuccess, a sync starts only when an operation is pending and none is running.
        // Both return paths give back the same task, so the caller receives it whether or not a
        // sync was started here.
        if (subscriptionManager.topicStore.nextOperation() != null) {
            val syncing = synchronized(subscriptionManager) {
                subscriptionManager.syncing
            }
            if (!syncing) {
                subscriptionManager.startSync(0L)
                return task
            }
        }
        return task
    }

    override fun onQueryPurchasesResponse(result: BillingResult, purchases: List<Purchase>) {
        // Forwards the billing result and purchases to the static GoogleConnector.a along with the
        // connector held in key.
        GoogleConnector.a(key as GoogleConnector, result, purchases)
    }

}
