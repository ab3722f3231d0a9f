/*
 * One class serves many unrelated callback roles; the int type and the untyped target field decide
 * which role an instance plays. Most methods cast target to the class their role expects, so
 * calling a method on an instance built for another role either fails the cast or meets a null
 * target. The roles shown include menu callbacks over a ContainerNode, crash-report breadcrumbs
 * and a cached settings file, and interstitial ad results. Others are HTTP call completion, timing
 * loads for a media source, renderer factories, Lottie network parsing, news list clicks, MP4
 * WebVTT cue parsing and audio sink errors. Constructors fix type and usually target;
 * setBreadcrumbReceiver is the only method shown that replaces target afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.airbnb.lottie.network.FileExtension;

import com.example.footballlovers2.models.newsResponse.NewsItem;
import com.example.footballlovers2.ui.news.NewsFragment;
import com.soccer.football.livescores.news.R;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public class SwitchDelegate implements MenuCallback, PageListener, RendererFactory, AssetFetcherFactory, StateListener, SchemaProvider, CallResultCallback, LoadCallback, NewsItemListener, BreadcrumbHandler, InterstitialAdLoadListener, ValueSupplier, CueParser {
    /**
     * A shared instance built with type 1 and no target, so it suits only methods that never read
     * target.
     */
    public static final SwitchDelegate DEFAULT = new SwitchDelegate(1, false);
    public final int type;
    /**
     * The real class of this value depends on type; every cast below assumes the constructor or
     * setter stored the class that role expects.
     */
    public Object target;

    // The type selects which of the implemented roles this instance serves and what the target holds.
    public SwitchDelegate(final int mode) {
        this.type = mode;
        // Only types 14, 21, 25 and 29 get a specific prebuilt target; every other value, for
        // example 3, gets an ExpiringCache on the system clock.
        switch (mode) {
            case 14:
                this.target = new ArrayDeque<>();
                return;
            case 21:
                // This pool is the target that createRenderer's default branch casts to
                // CapacityPool.
                this.target = new CapacityPool(24);
                return;
            case 25:
                this.target = new HashMap<>();
                new HashMap<>();
                return;
            case 29:
                // This sink is the buffer parseCues reuses on every call.
                this.target = new ByteBufferSink();
                return;
            default: {
                TimeUnit.MINUTES.getClass();
                final ExpiringCache cache = new ExpiringCache(ClockSource.SYSTEM);
                this.target = cache;
                return;
            }
        }
    }

    /**
     * Leaves target null, and the boolean argument is not stored.
     */
    public SwitchDelegate(final int type, final boolean notification) {
        this.type = type;
    }
    
    /**
     * Type 0 keeps the LottieNetworkCache that parseLottieStream reads. The dialog holder is not kept.
     */
    public SwitchDelegate(final LottieNetworkCache moduleFactory, final LoadingDialogHolder loadingDialogHolder) {
        this.type = 0;
        this.target = moduleFactory;
    }

    /**
     * The general form for roles whose target is built by the caller and passed in whole.
     */
    public SwitchDelegate(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    public SwitchDelegate(final Activity activity) {
        this.type = 6;
        activity.getClass();
        // Type 6 holds the SharedPreferences named billing_preferences from device-protected
        // storage; the getClass call above fails fast on a null activity.
        this.target = activity.createDeviceProtectedStorageContext().getSharedPreferences("billing_preferences", 0);
    }

    public SwitchDelegate(final FileStore fileStore) {
        this.type = 8;
        // Type 8 points at the settings file that readCachedSettings loads; the file need not
        // exist yet.
        this.target = new File(fileStore.filesDir, "com.crashlytics.settings.json");
    }

    public SwitchDelegate(final Uri contentUri, final ClipDescription description, final Uri linkUri) {
        this.type = 23;
        // On API level 25 and above the platform-backed content info is used; older levels get the
        // basic holder.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new FrameworkContentInfo(contentUri, description, linkUri);
        } else {
            this.target = new BasicContentInfo(contentUri, description, linkUri, 4);
        }
    }
    
    @Override public void onVolumeChanged(final int volume, final float level) {}

    @Override
    public void setBreadcrumbReceiver(final BreadcrumbReceiver breadcrumbReceiver) {
        // Replaces whatever target held, so logBreadcrumb then sends events to this receiver;
        // level 3 is Log.DEBUG.
        this.target = breadcrumbReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable)null);
        }
    }

    @Override
    public void onAdLoaded(final InterstitialAd ad) {
        ad.getClass();
        // The loading flag is cleared and the ad is published in shared static state before the
        // analytics event is launched.
        AdStateHelper.isLoading = false;
        AdStateHelper.currentAd = ad;
        final Activity activity = (Activity)this.target;
        activity.getClass();
        final CoroutineDispatcher io = Dispatchers.getIO();
        // The analytics event is launched on a main-dispatcher scope; target must be the Activity
        // that asked for the ad.
        CoroutineLauncher.launch(ScopeFactory.scopeOf(Dispatchers.getMain()), null, new AnalyticsEventLogger(activity, "yandex_interstitial", null, 2), 3);
        Log.i("interstitial_ad_log", "onAdLoaded: Yandex Ad Loaded");
    }

    @Override
    public void onAdFailedToLoad(final AdRequestError adRequestError) {
        adRequestError.getClass();
        final Activity activity = (Activity)this.target;
        final String description = adRequestError.getDescription();
        activity.getClass();
        description.getClass();
        final CoroutineDispatcher io = Dispatchers.getIO();
        // On failure the error's description is passed where the success path passes its fixed
        // event name.
        CoroutineLauncher.launch(ScopeFactory.scopeOf(Dispatchers.getMain()), null, new AnalyticsEventLogger(activity, description, null, 0), 3);
        Log.i("interstitial_ad_log", "onAdFailedToLoad: Yandex Ad failed to load with error :" + adRequestError);
        // The shared ad is reset to null, so no ad from an earlier load remains available after a
        // failed one.
        AdStateHelper.isLoading = false;
        AdStateHelper.currentAd = null;
    }
    
    @Override
    public void onRendererEnabled(final MenuModel menu, final boolean allMenusClosing) {
        // Closing a submenu also closes its root menu; the event then goes to the container's
        // callback, if one is set.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel)menu).parentMenu.getRootMenu().close(false);
        }
        final MenuCallback callback = ((ContainerNode)this.target).callback;
        if (callback != null) {
            callback.onRendererEnabled(menu, allMenusClosing);
        }
    }

    /**
     * Bridges the callback API to the awaitable result: a response completes it normally, and
     * onError completes it exceptionally.
     */
    @Override
    public void onResult(final HttpCall call, final CallResponse response) {
        ((AwaitableResult)this.target).complete(response);
    }

    @Override
    public void onError(final HttpCall call, final Throwable t) {
        ((AwaitableResult)this.target).completeExceptionally(t);
    }

    @Override
    public void logBreadcrumb(final Bundle bundle, final String eventName) {
        // A null receiver, meaning none has been registered yet, drops the breadcrumb without
        // logging.
        final BreadcrumbReceiver receiver = (BreadcrumbReceiver)this.target;
        if (receiver != null) {
            try {
                // The message is "$A$:" followed by the event JSON, for example
                // $A$:{"name":"select","parameters":{"id":5}}.
                final String message = "$A$:" + buildEventJson(bundle, eventName);
                final CrashReporterCore core = receiver.core;
                // The timestamp counts milliseconds since the core's startTime, not wall-clock
                // time.
                final long timestamp = System.currentTimeMillis() - core.startTime;
                final CrashReportController controller = core.controller;
                // This call only submits the write; the write itself runs on the controller's
                // background worker.
                controller.backgroundWorker.submit(new LogWriteTask(controller, timestamp, message));
            } catch (final JSONException ex) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable)null);
            }
        }
    }

    /**
     * Copies every bundle entry into a "parameters" object in key-set order; values go in exactly
     * as Bundle.get returns them.
     */
    public static String buildEventJson(final Bundle bundle, final String s) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject json = new JSONObject();
        for (final String s2 : bundle.keySet()) {
            json.put(s2, bundle.get(s2));
        }
        jsonObject.put("name", (Object)s);
        jsonObject.put("parameters", (Object)json);
        return jsonObject.toString();
    }

    @Override
    public void onLoadCompleted(final LoadTask task, final long elapsedRealtimeMs, final long loadDurationMs) {
        final TimingLoadable loadable = (TimingLoadable)task;
        final DashSource source = (DashSource)this.target;
        final Object idSource = LoadEventData.ID_SOURCE;
        final long taskId = loadable.taskId;
        final Uri uri = loadable.dataSource.lastUri;
        final LoadEventData eventData = new LoadEventData();
        source.errorPolicy.getClass();
        source.eventDispatcher.loadCompleted(eventData, loadable.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
        // The offset is the loaded time value minus the local elapsed realtime; for example, a
        // result of 10000 ms and elapsedRealtimeMs of 4000 give 6000. The manifest is then
        // processed again using this offset.
        source.elapsedRealtimeOffsetMs = (Long)loadable.result - elapsedRealtimeMs;
        source.processManifest(true);
    }

    @Override
    public void onLoadCanceled(final LoadTask task, final long elapsedRealtimeMs, final long loadDurationMs, final boolean released) {
        final TimingLoadable loadable = (TimingLoadable)task;
        ((DashSource)this.target).handleLoadCanceled(loadable);
    }

    @Override
    public RetryAction onLoadError(final LoadTask task, final IOException ex, final int errorCount) {
        final TimingLoadable loadable = (TimingLoadable)task;
        final DashSource source = (DashSource)this.target;
        final MediaEventDispatcher dispatcher = source.eventDispatcher;
        final Object idSource = LoadEventData.ID_SOURCE;
        final long taskId = loadable.taskId;
        final Uri uri = loadable.dataSource.lastUri;
        // The failure is reported to the dispatcher, and the source then handles the timing error
        // itself.
        dispatcher.loadError(
			new LoadEventData(),
			loadable.type,
			-1,
			null,
			0,
			null,
			-9223372036854775807L,
			-9223372036854775807L,
			ex,
			true);
        source.errorPolicy.getClass();
        source.handleTimingError(ex);
        // Returning DONT_RETRY means this task is never retried, whatever errorCount is.
        return TaskLoader.DONT_RETRY;
    }

    @Override
    public ScheduledTask openAssetFile(final AssetManager assetManager, final String s) {
        // Returns a new fetcher for each call and never reads target.
        return new AssetPathFetcher(assetManager, s, 1);
    }

    @Override
    public int getSchemaVersion() {
        // Always 2, whatever the type.
        return 2;
    }

    /**
     * Chooses zip or JSON parsing from the content type and URL; the last parameter only switches
     * temp-file caching on when it is non-null.
     */
    public LottieResult parseLottieStream(final Context context, final String url, final InputStream inputStream, final String contentType, final String lottieInstanceCacheProvider) throws IOException {
        final LottieNetworkCache moduleFactory = (LottieNetworkCache)this.target;
        LottieResult result = null;
        String lottieInstanceCacheProvider2 = contentType;
        // A missing content type is treated as JSON.
        if (contentType == null) {
            lottieInstanceCacheProvider2 = "application/json";
        }
        FileExtension fileType;
        // Zip is chosen if the content type contains any of the zip MIME types, or if the URL with
        // its query removed ends in .lottie; for example, "a.lottie?v=2" becomes "a.lottie" and is
        // parsed as ZIP.
        if (!lottieInstanceCacheProvider2.contains("application/zip") && !lottieInstanceCacheProvider2.contains("application/x-zip") && !lottieInstanceCacheProvider2.contains("application/x-zip-compressed") && !url.split("\\?")[0].endsWith(".lottie")) {
            LottieLogger.logger();
            fileType = FileExtension.JSON;
            if (lottieInstanceCacheProvider != null) {
                // With caching on, the stream is first written to a temp cache file keyed by the
                // URL, and the JSON is parsed from that file.
                final File cacheFile = moduleFactory.writeTempCacheFile(url, inputStream, fileType);
                result = LottieCompositionFactory.fromJsonInputStreamSync((InputStream)new FileInputStream(cacheFile.getAbsolutePath()), url);
            }
            else {
                // Without caching, the network stream is parsed directly and no cache key is
                // passed.
                result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null);
            }
        }
        else {
            LottieLogger.logger();
            fileType = FileExtension.ZIP;
            if (lottieInstanceCacheProvider != null) {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream((InputStream)new FileInputStream(moduleFactory.writeTempCacheFile(url, inputStream, fileType))), url);
            }
            else {
                result = LottieCompositionFactory.fromZipStreamSync(context, new ZipInputStream(inputStream), (String)null);
            }
        }
        // After a parse that produced a value, the temp file is renamed by removing every ".temp"
        // from its absolute path. A failed rename is only logged, and the result is still
        // returned.
        if (lottieInstanceCacheProvider != null && result.getValue() != null) {
            final File file = new File(moduleFactory.cacheDir(), LottieNetworkCache.cacheFileName(url, fileType, true));
            final File file2 = new File(file.getAbsolutePath().replace(".temp", ""));
            final boolean renameTo = file.renameTo(file2);
            file2.toString();
            LottieLogger.logger();
            if (!renameTo) {
                LottieLogger.warning("Unable to rename cache file " + file.getAbsolutePath() + " to " + file2.getAbsolutePath() + ".");
            }
        }
        return result;
    }
    
    @Override
    public boolean onOpenSubMenu(final MenuModel menu) {
        final ContainerNode containerNode = (ContainerNode)this.target;
        // Opening the container's own menu again is refused. Otherwise the submenu's item id is
        // remembered and the callback decides, with false when no callback is set.
        if (menu == containerNode.menu) {
            return false;
        }
        containerNode.openSubMenuId = ((SubMenuModel)menu).item.itemId;
        final MenuCallback callback = containerNode.callback;
        return callback != null && callback.onOpenSubMenu(menu);
    }
    
    @Override
    public void onSelected(final int n) {}
    
    @Override
    public ModelRenderer createRenderer(final MultiModelLoaderFactory lineupViewFactory) {
        // Type 5 needs an AssetManager target; every other type assumes a CapacityPool target,
        // such as the one type 21 builds.
        switch (this.type) {
            case 5:
                return new AssetUriRenderer(0, (AssetManager)this.target, this);
            default:
                return new PoolRenderer((CapacityPool)this.target);
        }
    }
    
    @Override
    public Object get() {
        // Each call builds a new LoaderBundle from the source and loader in the pair held by
        // target.
        final LoaderPair pair = (LoaderPair)this.target;
        return new LoaderBundle((LoadSource)pair.source, (TaskLoader)pair.loader);
    }
    
    @Override
    public void onNewsClick(final NewsItem newsItem) {
        newsItem.getClass();
        final Fragment fragment = (NewsPageFragment)this.target;
        final NavBackStackEntry entry = NavHostFragment.findNavController(fragment).getCurrentBackStackEntry();
        // Navigation happens only while newsFragment2 is the current back-stack destination;
        // clicks that arrive while another destination is current are ignored.
        if (entry != null && entry.getDestination().getId() == R.id.newsFragment2) {
            final FragmentActivity activity = fragment.getActivity();
            final Fragment parentFragment = fragment.getParentFragment();
            // The parent fragment must exist and must be a NewsFragment; its NavController, not
            // this fragment's, performs the navigation.
            parentFragment.getClass();
            final NavController navController = NavHostFragment.findNavController((NewsFragment)parentFragment);
            final String image = newsItem.getImage();
            final String title = newsItem.getTitle();
            final String description = newsItem.getDescription();
            final String news_type = newsItem.getNews_type();
            final String date_published = newsItem.getDate_published();
            // Each of the five fields must be non-null; a null one throws before any bundle is
            // built.
            image.getClass();
            title.getClass();
            description.getClass();
            news_type.getClass();
            date_published.getClass();
            final Bundle bundle = new Bundle();
            bundle.putString("news_image_url", image);
            bundle.putString("news_title", title);
            bundle.putString("news_description", description);
            bundle.putString("news_type", news_type);
            bundle.putString("news_time", date_published);
            PlayerStatsMapper.openNewsDetail(activity, navController, bundle, "news_item_click");
        }
    }

    /** The share of a news row is the news page's own. */
    @Override
    public void onNewsShare(final NewsItem newsItem) {
        ((NewsPageFragment)this.target).onNewsShare(newsItem);
    }
    
    @Override
    public void parseCues(final byte[] data, final int offset, final int length, final OutputOptions options, final CueConsumer output) {
        // The target sink is reused as a reading window over data, with its limit set to
        // offset+length and its position to offset; because its state is shared, calls on one
        // instance must not overlap.
        final ByteBufferSink byteBufferSink = (ByteBufferSink)this.target;
        byteBufferSink.reset(data, offset + length);
        byteBufferSink.setPosition(offset);
        final ArrayList list = new ArrayList();
        // Walks the top-level boxes; each has an 8-byte header (size, then type) followed by
        // size−8 bytes of payload.
        while (byteBufferSink.bytesLeft() > 0) {
            ParserChecks.check("Incomplete Mp4Webvtt Top Level box header found.", byteBufferSink.bytesLeft() >= 8);
            final int boxSize = byteBufferSink.readInt();
            // 'vttc' box: holds one cue
            if (byteBufferSink.readInt() == 1987343459) {
                // A box's size includes its 8-byte header, so a 24-byte cue box leaves 16 bytes of
                // child boxes.
                int remaining = boxSize - 8;
                CueBuilder builder = null;
                CharSequence text = null;
                while (remaining > 0) {
                    ParserChecks.check("Incomplete vtt cue box header found.", remaining >= 8);
                    final int childSize = byteBufferSink.readInt();
                    final int childType = byteBufferSink.readInt();
                    remaining -= 8;
                    final int payloadSize = childSize - 8;
                    final byte[] bytes = byteBufferSink.data;
                    final int position = byteBufferSink.position;
                    final int sdkInt = PlatformUtil.SDK_INT;
                    // The child payload is decoded as UTF-8 from the current position and then
                    // skipped; for example, a 20-byte child box has 12 payload bytes.
                    final String payload = new String(bytes, position, payloadSize, CharsetConstants.UTF_8);
                    byteBufferSink.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // 'sttg' settings box
                    if (childType == 1937011815) {
                        // A later settings or text box replaces an earlier one in the same cue;
                        // children of any other type are read and ignored.
                        final CueSettingsBuilder settings = new CueSettingsBuilder();
                        CueTextParser.parseSettings(payload, settings);
                        builder = settings.toCueBuilder();
                        continue;
                    }
                    // 'payl' text box
                    if (childType == 1885436268) {
                        text = CueTextParser.parseText(null, payload.trim(), Collections.emptyList());
                    }
                }
                // A cue without a text box gets empty text, and one without settings is built from
                // default settings.
                if (text == null) {
                    text = "";
                }
                SubtitleCue cue;
                if (builder != null) {
                    builder.text = text;
                    cue = builder.build();
                }
                else {
                    final Pattern pattern = CueTextParser.CUE_HEADER_PATTERN;
                    final CueSettingsBuilder settings = new CueSettingsBuilder();
                    settings.text = text;
                    cue = settings.toCueBuilder().build();
                }
                list.add(cue);
            }
            else {
                // Any top-level box that is not a cue box is skipped whole, using its declared
                // size.
                byteBufferSink.skipBytes(boxSize - 8);
            }
        }
        // All cues from the sample are emitted together as one TimedCues, even when the list is
        // empty.
        output.accept(new TimedCues(list, -9223372036854775807L, -9223372036854775807L));
    }
    
    public void onAudioSinkError(final Exception ex) {
        MediaLog.warn("MediaCodecAudioRenderer", "Audio sink error", ex);
        // The error is logged and then posted to the renderer's event dispatcher; with no handler,
        // the event is dropped after logging.
        final AudioEventDispatcher dispatcher = ((AudioRenderer)this.target).audioEventDispatcher;
        final Handler handler = (Handler)dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, ex, 7));
        }
    }
    
    @Override
    public void onStateChanged(final int n) {
    }
    
    /**
     * Throws through IterationErrors as soon as the list has an element; an empty list returns
     * normally.
     */
    public static void checkEmpty(final List list) {
        final Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw IterationErrors.unexpectedElement(iterator);
        }
    }

    /**
     * Returns null for a missing file, and also for any read or parse failure, which is logged as
     * an error.
     */
    public JSONObject readCachedSettings() {
        final boolean loggable = Log.isLoggable("FirebaseCrashlytics", 3);
        FileInputStream stream = null;
        if (loggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", (Throwable)null);
        }
        try {
            final File file = (File)this.target;
            if (!file.exists()) {
                // Level 2 is Log.VERBOSE, so the missing-file message appears only when verbose
                // logging is enabled.
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", (Throwable)null);
                }
                return null;
            }
            stream = new FileInputStream(file);
            return new JSONObject(ScopeFactory.readText(stream));
        }
        catch (final Exception ex) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", (Throwable)ex);
            return null;
        }
        finally {
            // Runs on every path; stream is still null here when the file was missing or could not
            // be opened.
            ScopeFactory.closeOrLog(stream, "Error while closing settings cache file.");
        }
    }
}
