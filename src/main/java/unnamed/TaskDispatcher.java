/*
 * Bundles many unrelated callback interfaces into one class whose constructor stores an integer
 * kind and two untyped payloads. Each callback method casts the payloads to the types it expects.
 * Methods that serve several uses switch on kind to pick a branch. The caller must therefore pair
 * each kind with the payload types that branch casts to, or a ClassCastException surfaces only
 * when the callback fires. The branches cover bridging completions into Tasks, building
 * library-version components, fanning out playback events, building video and language track
 * infos, reporting ad revenue, consent and review flows, window insets, and recording config-cache
 * and fetch status.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.appsflyer.AFAdRevenueData;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.MediationNetwork;
import com.example.footballlovers2.activities.AlarmNotificationActivity;
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity;
import com.example.footballlovers2.activities.FixtureDetailsActivity;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettings;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.ump.ConsentInformation;
import com.google.common.collect.ImmutableList;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseCommonRegistrar;
import com.soccer.football.livescores.news.R;
import com.yandex.div.core.expression.local.ExpressionsRuntimeProvider;
import com.yandex.div.core.view2.errors.ErrorCollector;
import com.yandex.div.evaluable.StoredValueProvider;
import com.yandex.div.internal.widget.tabs.TabTitlesLayoutView;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

// Shared callback object; "kind" selects which of the callbacks below this instance stands for.
public final class TaskDispatcher implements LibraryComponentFactory, InitializationListener,
		OnPaidEventListener, ViewIndexingTrigger.OnShakeListener, SuccessContinuation, Continuation, ListenerEvent,
		LegacyListenerEvent, IterationFinishedListener, LegacyIterationFinishedListener, CancelListener,
		LegacyTrackInfoFactory, TrackInfoFactory, TabTitlesLayoutView.OnScrollChangedListener, OnCompleteListener,
		StoredValueProvider, ConsentInformation.OnConsentInfoUpdateSuccessListener, FinishCallback,
		FileDownloadTask.Callback, ListenerHost, OnApplyWindowInsetsListener
{

	/**
	 * Read only by the methods that switch on this.kind; the others ignore it. create switches on
	 * the kind of its TaskCallbackGroup payload instead. A value has meaning only together with
	 * the payload types its branch casts first and second to.
	 */
	public final int kind;
	/**
	 * Untyped payloads whose meaning depends on the callback and kind. A mismatched pairing is not
	 * caught at construction and fails with ClassCastException when the callback runs.
	 */
	public final Object first;
	public final Object second;


	/**
	 * Stores the values without any checks, so a null payload is accepted here and only fails once
	 * a callback dereferences it.
	 */
	public TaskDispatcher(int kind,Object first, Object second) {
		this.kind = kind;
		this.first = first;
        this.second = second;
	}

	/**
	 * Bridges a callback into a Task. A non-null exception fails the TaskCompletionSource in
	 * first; otherwise the task completes with the CompletionResult in second. The try- variants
	 * return false instead of throwing when the task is already complete, so only the first call
	 * has any effect.
	 */
	@Override
	public void onFinished(Exception exception)
	{
		TaskCompletionSource taskcompletionsource = (TaskCompletionSource) first;
		CompletionResult result = (CompletionResult) second;
		if (exception != null)
			taskcompletionsource.trySetException(exception);
		else
			taskcompletionsource.trySetResult(result);
	}

	/**
	 * Builds a LibraryVersionInfo from the name in first and a value derived from the Context that
	 * the lookup supplies. The kind of the TaskCallbackGroup in second chooses the source of the
	 * value.
	 */
	@Override
	public Object create(ComponentLookup lookup)
	{
		String name = (String) first;
		TaskCallbackGroup extractor = (TaskCallbackGroup) second;
		Context context = (Context) lookup.get(Context.class);
		// Stays empty whenever the chosen source yields nothing, such as no recorded installer or
		// a null ApplicationInfo. The result therefore always carries a non-null string.
		String value = "";
		switch (extractor.kind) {
		// Every kind other than 9, 10 and 11 reports the installing package, passed through
		// FirebaseCommonRegistrar.a. getInstallerPackageName returns null when no installer is
		// recorded, which leaves the value empty.
		default:
			String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
			if (installer != null)
				value = FirebaseCommonRegistrar.a(installer);
			break;

		case 9:
			ApplicationInfo applicationinfo = context.getApplicationInfo();
			if (applicationinfo != null)
				value = String.valueOf(applicationinfo.targetSdkVersion);
			break;

		case 10:
			ApplicationInfo applicationinfo1 = context.getApplicationInfo();
			if (applicationinfo1 != null)
				value = String.valueOf(applicationinfo1.minSdkVersion);
			break;

		case 11:
			// Checks form factors in a fixed order, so a device that declares several features
			// reports the first match. For example, a device claiming both the television and
			// watch features yields tv. A device with none of them keeps the empty value. The
			// embedded check runs only on API 26 and above.
			if (context.getPackageManager().hasSystemFeature("android.hardware.type.television"))
				value = "tv";
			else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch"))
				value = "watch";
			else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive"))
				value = "auto";
			else if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager()
					.hasSystemFeature("android.hardware.type.embedded"))
				value = "embedded";
			break;
		}
		return new LibraryVersionInfo(name, value);
	}

	/**
	 * Called once per listener when an iteration ends. It builds a PlaybackEvents whose eventTimes
	 * holds, for every key set in flags, the EventTime the dispatcher in first recorded for that
	 * key. It then passes these events and the player in second to the listener, cast to
	 * PlaybackStatsListener.
	 */
	@Override
	public void onIterationFinished(Object listener, EventFlags flags)
	{
		EventDispatcher dispatcher = (EventDispatcher) first;
		PlayerHandle player = (PlayerHandle) second;
		PlaybackListener playbackListener = (PlaybackListener) listener;
		Object unusedDefault = PlaybackEvents.DEFAULT;
		SparseArray eventTimes = dispatcher.eventTimes;
		PlaybackEvents events = new PlaybackEvents();
		events.flags = flags;
		SparseBooleanArray sparsebooleanarray = flags.flags;
		SparseArray selected = new SparseArray(sparsebooleanarray.size());
		// Copies only the flagged keys. If flags holds keys 3 and 7, the new array maps 3 and 7 to
		// the dispatcher's times for those keys and leaves out every other recorded key.
		for (int i = 0; i < sparsebooleanarray.size(); i++) {
			int key = flags.flagAt(i);
			EventTime eventTime = (EventTime) eventTimes.get(key);
			// getClass() works as a null check. A flagged key with no recorded EventTime throws
			// NullPointerException here rather than storing null.
			eventTime.getClass();
			selected.append(key, eventTime);
		}

		events.eventTimes = selected;
		((PlaybackStatsListener) playbackListener).onEvents(player, events);
	}

	/**
	 * Mirrors onIterationFinished step for step for the legacy event, flag and listener types,
	 * including the null check on each selected EventTime.
	 */
	@Override
	public void onLegacyIterationFinished(Object o, LegacyEventFlags flags)
	{
		LegacyEventDispatcher dispatcher = (LegacyEventDispatcher) this.first;
		LegacyPlayerHandle player = (LegacyPlayerHandle) this.second;
		LegacyPlaybackListener playbackListener = (LegacyPlaybackListener) o;
		Object unusedDefault = LegacyPlaybackEvents.DEFAULT;
		SparseArray eventTimes = dispatcher.eventTimes;
		LegacyPlaybackEvents homeAdCallback = new LegacyPlaybackEvents();
		homeAdCallback.flags = flags;
		SparseBooleanArray sparsebooleanarray = flags.flags;
		SparseArray selected = new SparseArray(sparsebooleanarray.size());
		for (int i = 0; i < sparsebooleanarray.size(); i++) {
			int key = flags.flagAt(i);
			LegacyEventTime eventTime = (LegacyEventTime) eventTimes.get(key);
			eventTime.getClass();
			selected.append(key, eventTime);
		}

		homeAdCallback.eventTimes = selected;
		((LegacyPlaybackStatsListener) playbackListener).onEvents(player, homeAdCallback);
	}

	/**
	 * Registers the one listener on both hosts, the host in first before the host in second.
	 */
	@Override
	public void addListener(HostListener listener) {
		ListenerHost firstHost = (ListenerHost) first;
		ListenerHost secondHost = (ListenerHost) second;
		firstHost.addListener(listener);
		secondHost.addListener(listener);
	}

	/**
	 * Kind 12 builds video track infos, each marked by whether the format fits the viewport. Any
	 * other kind builds language track infos that carry the String in second.
	 */
	@Override
	public ImmutableList createLegacyTrackInfos(int groupIndex, LegacyMediaTrackGroup group, int[] supports) {
		switch (this.kind) {
		case 12:
			// In this branch second is a per-group support array indexed by groupIndex. In the
			// default branch it is a String instead.
			int groupSupport = ((int[]) second)[groupIndex];
			LegacySelectionParameters params = (LegacySelectionParameters) first;
			int viewportWidth = params.viewportWidth;
			int viewportHeight = params.viewportHeight;
			boolean orientationMayChange = params.viewportOrientationMayChange;
			int maxPixels;
			// Integer.MAX_VALUE for either viewport side means no limit, so maxPixels stays
			// unbounded and every track counts as within the viewport.
			if (viewportWidth != 0x7fffffff && viewportHeight != 0x7fffffff) {
				maxPixels = 0x7fffffff;
				// Finds the smallest pixel count among formats that nearly fill the viewport once
				// scaled to fit it. Formats with a non-positive side are skipped.
				for (int index = 0; index < group.length; index++) {
					LegacyMediaFormat format = group.formats[index];
					int width = format.width;
					int height = format.height;
					if (width > 0 && height > 0) {
						int targetWidth;
						int targetHeight;
						// Swap the viewport sides when the orientation may change and does not match the video's
						if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
							targetWidth = viewportHeight;
							targetHeight = viewportWidth;
						} else {
							targetWidth = viewportWidth;
							targetHeight = viewportHeight;
						}
						Point size;
						// Scales the format into the target box, keeping its aspect ratio, with
						// the binding side found by cross-multiplying. Example: a 1280x720 format
						// in a 1920x1080 target gives 1280*1080 = 1920*720. The >= picks width, so
						// size is 1920 by ceil(720*1920/1280) = 1080.
						if (width * targetHeight >= targetWidth * height)
							size = new Point(targetWidth, LegacyMathUtils.divideRoundingUp(height * targetWidth, width));
						else
							size = new Point(LegacyMathUtils.divideRoundingUp(targetHeight * width, height), targetHeight);
						int pixels = width * height;
						// A format qualifies when both of its sides reach the truncated 98% of the
						// fitted size. For a fitted 1920x1080 those bounds are 1881 and 1058, so
						// 1280x720 fails while 1920x1080 passes and sets maxPixels to 2073600.
						if (width >= (int) (size.x * 0.98F)
								&& height >= (int) (size.y * 0.98F) && pixels < maxPixels)
							maxPixels = pixels;
					}
				}

			} else {
				maxPixels = 0x7fffffff;
			}
			ImmutableList.Builder builder = ImmutableList.builder();
			for (int index = 0; index < group.length; index++) {
				LegacyMediaFormat format = group.formats[index];
				int pixelCount;
				// -1 marks an unknown dimension. A format of unknown size is within the viewport
				// only when no limit was found.
				if (format.width != -1 && format.height != -1)
					pixelCount = format.width * format.height;
				else
					pixelCount = -1;
				// If no format reached the threshold, maxPixels is still Integer.MAX_VALUE and
				// every track is marked within the viewport. Otherwise only tracks of known size
				// no larger than the smallest qualifying format are marked.
				boolean withinViewport = maxPixels == 0x7fffffff || pixelCount != -1 && pixelCount <= maxPixels;
				// supports is indexed per format, so it must hold at least group.length entries;
				// groupSupport is the same for every track in the group.
				builder.add(new LegacyVideoTrackInfo(groupIndex, group, index, params, supports[index], groupSupport, withinViewport));
			}

			return builder.build();

		default:
			String language = (String) second;
			ImmutableList.Builder languageBuilder = ImmutableList.builder();
			for (int index = 0; index < group.length; index++)
				languageBuilder.add(new LegacyLanguageTrackInfo(groupIndex, group, index, (LegacySelectionParameters) first, supports[index], language));

			return languageBuilder.build();
		}
	}

	/**
	 * Current-type counterpart of createLegacyTrackInfos. Only kind 11 takes the video branch;
	 * kinds 0 to 10 and all others fall into the language branch.
	 */
	@Override
	public ImmutableList createTrackInfos(int groupIndex, MediaTrackGroup group, int[] supports) {
		switch (this.kind) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		default:
			String language = (String) second;
			ImmutableList.Builder languageBuilder = ImmutableList.builder();
			for (int index = 0; index < group.length; index++)
				languageBuilder.add(new LanguageTrackInfo(groupIndex, group, index, (SelectionParameters) first, supports[index], language));

			return languageBuilder.build();
		case 11:
			// Same layout as the legacy video branch: second holds per-group support, and the
			// viewport limit, fit and 98% rule match it exactly, including the 1920x1080 example.
			int groupSupport = ((int[]) second)[groupIndex];
			SelectionParameters params = (SelectionParameters) first;
			int viewportWidth = params.viewportWidth;
			int viewportHeight = params.viewportHeight;
			boolean orientationMayChange = params.viewportOrientationMayChange;
			int maxPixels;
			if (viewportWidth != 0x7fffffff && viewportHeight != 0x7fffffff) {
				maxPixels = 0x7fffffff;
				for (int index = 0; index < group.length; index++) {
					OpusFormat raw = group.formats[index];
					int width = raw.width;
					int height = raw.height;
					if (width > 0 && height > 0) {
						int targetWidth;
						int targetHeight;
						// Swap the viewport sides when the orientation may change and does not match the video's
						if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
							targetWidth = viewportHeight;
							targetHeight = viewportWidth;
						} else {
							targetWidth = viewportWidth;
							targetHeight = viewportHeight;
						}
						Point size;
						if (width * targetHeight >= targetWidth * height)
							size = new Point(targetWidth, MathUtils.divideRoundingUp(height * targetWidth, width));
						else
							size = new Point(MathUtils.divideRoundingUp(targetHeight * width, height), targetHeight);
						int pixels = width * height;
						if (width >= (int) (size.x * 0.98F)
								&& height >= (int) (size.y * 0.98F) && pixels < maxPixels)
							maxPixels = pixels;
					}
				}

			} else {
				maxPixels = 0x7fffffff;
			}
			ImmutableList.Builder builder = ImmutableList.builder();
			for (int index = 0; index < group.length; index++) {
				OpusFormat format = group.formats[index];
				int pixelCount;
				if (format.width != -1 && format.height != -1)
					pixelCount = format.width * format.height;
				else
					pixelCount = -1;
				// As in the legacy branch, unknown-size formats pass only when no qualifying
				// format set a limit.
				boolean withinViewport = maxPixels == 0x7fffffff || pixelCount != -1 && pixelCount <= maxPixels;
				builder.add(new VideoTrackInfo(groupIndex, group, index, params, supports[index], groupSupport, withinViewport));
			}

			return builder.build();
		}
	}

	/**
	 * Passes the name, the provider in first and the error collector in second to
	 * ExpressionsRuntimeProvider.a and returns its result.
	 */
	public Object h(String name) {
		return ExpressionsRuntimeProvider.a((ExpressionsRuntimeProvider) first, (ErrorCollector) second, name);
	}

	/**
	 * Kind 8 records a pending format update on a PlaybackStatsListener. Every other kind does the
	 * same with the legacy types, where the update also carries the selection reason.
	 */
	@Override
	public void invoke(Object obj) {
		switch (this.kind) {
		case 8:
			EventTime eventTime = (EventTime) first;
			LoadedMediaData mediaData = (LoadedMediaData) second;
			PlaybackStatsListener statsListener = (PlaybackStatsListener) (PlaybackListener) obj;
			statsListener.getClass();
			MediaPeriodKey periodKey = eventTime.mediaPeriodId;
			// Events without a media period are ignored, because the session id comes from the
			// timeline together with the period.
			if (periodKey != null) {
				Object unusedDefault = PendingFormatUpdate.DEFAULT;
				OpusFormat format = mediaData.format;
				// Null check: a loaded-media event without a format throws here rather than
				// recording an update.
				format.getClass();
				SessionTracker sessionTracker = statsListener.sessionTracker;
				MediaTimeline timeline = eventTime.timeline;
				periodKey.getClass();
				String sessionId = sessionTracker.sessionIdFor(timeline, periodKey);
				PendingFormatUpdate pending = new PendingFormatUpdate(format, sessionId);
				// Track types 0 and 2 both go to the video slot, 1 to audio and 3 to text. Any
				// other type builds the update and drops it. A later update for a slot replaces
				// the earlier one.
				switch (mediaData.trackType) {
				case 0:
				case 2:
					statsListener.pendingVideoFormat = pending;
					break;

				case 1:
					statsListener.pendingAudioFormat = pending;
					break;

				case 3:
					statsListener.pendingTextFormat = pending;
					break;
				}
			}

			break;

		default:
			LegacyEventTime legacyEventTime = (LegacyEventTime) first;
			LegacyLoadedMediaData legacyMediaData = (LegacyLoadedMediaData) second;
			LegacyPlaybackStatsListener AdView = (LegacyPlaybackStatsListener) (LegacyPlaybackListener) obj;
			AdView.getClass();
			LegacyMediaPeriodKey legacyPeriodKey = legacyEventTime.mediaPeriodId;
			if (legacyPeriodKey != null) {
				LegacyMediaFormat legacyFormat = legacyMediaData.format;
				legacyFormat.getClass();
				int selectionReason = legacyMediaData.selectionReason;
				LegacySessionTracker legacySessionTracker = AdView.sessionTracker;
				LegacyMediaTimeline legacyTimeline = legacyEventTime.timeline;
				legacyPeriodKey.getClass();
				String legacySessionId = legacySessionTracker.sessionIdFor(legacyTimeline, legacyPeriodKey);
				LegacyPendingFormatUpdate AdCallBack = new LegacyPendingFormatUpdate(legacyFormat, legacySessionId, selectionReason, 6);
				// The same slot mapping as the kind 8 branch, applied to the legacy listener's
				// fields.
				switch (legacyMediaData.trackType) {
				case 0:
				case 2:
					AdView.pendingVideoFormat = AdCallBack;
					break;

				case 1:
					AdView.pendingAudioFormat = AdCallBack;
					break;

				case 3:
					AdView.pendingTextFormat = AdCallBack;
					break;
				}
			}

			break;
		}
	}

	@Override
	public void onCancel() {
		// Kind 10 ends the animator at once, so it jumps to its end values, and logs the canceled
		// operation only when FragmentManager verbose logging is enabled. Every other kind cancels
		// the operation in first and then runs the action in second, in that order.
		switch (this.kind) {
		case 10:
			Animator animator = (Animator) first;
			SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) second;
			animator.end();
			if (FragmentManager.isLoggingEnabled(2))
				Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
			break;

		default:
			((CancellableOperation) first).cancel();
			((CompletionAction) second).run();
			break;
		}
	}

	@Override
	public void onComplete(Task task) {
		// Kind 16 hands the Intent in second to the receiver in first. Every other kind treats the
		// task as a review-info request and starts the review flow from the activity in second.
		switch (kind) {
		default:
			InAppReviewManager reviewManager = (InAppReviewManager) first;
			FixtureDetailsActivity fixturedetailsactivity = (FixtureDetailsActivity) (Activity) second;
			task.getClass();
			// A failed request only logs; no flow starts and no listeners are attached.
			if (task.isSuccessful()) {
				ReviewInfoData reviewInfo = (ReviewInfoData) task.getResult();
				Task flowTask;
				// With skipFlow set, a task already completed with null replaces the flow, so the
				// listeners attached below still run.
				if (((ReviewInfoRecord) reviewInfo).skipFlow) {
					flowTask = Tasks.forResult(null);
				} else {
					Intent intent = new Intent(fixturedetailsactivity, PlayCoreDialogWrapperActivity.class);
					intent.putExtra("confirmation_intent", ((ReviewInfoRecord) reviewInfo).pendingIntent);
					// Passes the activity's current system UI visibility flags along with the
					// confirmation intent.
					intent.putExtra("window_flags",
							fixturedetailsactivity.getWindow().getDecorView().getWindowSystemUiVisibility());
					TaskCompletionSource taskcompletionsource = new TaskCompletionSource();
					// flowTask stays pending until taskcompletionsource is completed. Here the
					// only reference to it is the ReviewResultReceiver placed in the intent.
					intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, taskcompletionsource));
					fixturedetailsactivity.startActivity(intent);
					flowTask = taskcompletionsource.getTask();
				}
				flowTask.getClass();
				flowTask.addOnCompleteListener(new TaskCallbackGroup(19));
				flowTask.addOnFailureListener(new TaskCallbackGroup(20));
			} else {
				Log.i("MyRatingTag", "showInAppRating: error");
			}

			return;
		case 16:
			((IntentReceiver) first).handleIntent((Intent) second);
		}
	}

	@Override
	public void onConsentInfoUpdateSuccess() {
		Activity activity = (Activity) first;
		ResponseCallback consentCallback = (ResponseCallback) second;
		UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity,
				formError -> consentCallback.onConsentFormLoaded(formError));
	}

	@Override
	public void onInitializeSuccess() {
		// Each call loads a new app open ad through the manager, replacing any earlier one.
		AppOpenAdManager manager = (AppOpenAdManager) first;
		manager.loadAppOpenAd();
	}

	/**
	 * Reports a paid ad impression three ways: an AdImpression app event with currency and value,
	 * AdRevenueLogger, and an AppsFlyer revenue record. kind chooses the ad unit labels and the
	 * type in second: 22 is interstitial, 2 banner, 25 world-cup native, and every other kind home
	 * native.
	 */
	@Override
	public void onPaidEvent(AdValue adValue) {
		switch (kind) {
		case 22:
			final String interAdUnit = (String) first;
			final Activity activity1 = (Activity) second;
			adValue.getClass();
			// Converts micros to currency units; 1,250,000 micros becomes 1.25.
			double valueMicros = adValue.getValueMicros() / 1000000D;
			String currencyCode = adValue.getCurrencyCode();
			// Null check: a missing currency code throws here instead of reaching the loggers.
			currencyCode.getClass();
			// A value of zero or less, or an empty currency code, sends nothing; the branch breaks
			// out without logging.
			if (valueMicros > 0.0D && currencyCode.length() > 0) {
				AFAdRevenueData afAdRevenueData = new AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB, currencyCode, valueMicros);
				// The map starts with ad_unit and ad_type; placement is added afterwards, for
				// three keys in all.
				HashMap adData = MapsKt.hashMapOf(TuplesKt.to("ad_unit", interAdUnit), TuplesKt.to("ad_type", "INTER"));
				adData.put("placement", "INTER_AD");
				AppEventsLogger newLogger = AppEventsLogger.Companion.newLogger(activity1);
				Bundle bundle = new Bundle();
				bundle.putString("fb_currency", currencyCode);
				bundle.putDouble("value_to_sum", valueMicros);
				newLogger.logEvent("AdImpression", bundle);
				AdRevenueLogger.logPaidEvent(activity1, currencyCode, valueMicros);
				AppsFlyerLib.getInstance().logAdRevenue(afAdRevenueData, adData);
				Log.i("Apps_flyer_tag", "event sent");
				return;
			}
			break;

		case 2:
			String adUnit = (String) first;
			// The banner branch holds a BannerHost, so both loggers receive its activity field
			// rather than the payload itself.
			BannerHost activity2 = (BannerHost) second;
			adValue.getClass();
			double valueMicros2 = adValue.getValueMicros() / 1000000D;
			String currencyCode2 = adValue.getCurrencyCode();
			currencyCode2.getClass();
			if (valueMicros2 > 0.0D && currencyCode2.length() > 0) {
				AFAdRevenueData AFAdRevenueData = new AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB, currencyCode2, valueMicros2);
				HashMap adData = MapsKt.hashMapOf(TuplesKt.to("ad_unit", adUnit), TuplesKt.to("ad_type", "BANNER"));
				adData.put("placement", "BANNER_AD");
				AppEventsLogger newLogger = AppEventsLogger.Companion.newLogger(activity2.activity);
				Bundle bundle = new Bundle();
				bundle.putString("fb_currency", currencyCode2);
				bundle.putDouble("value_to_sum", valueMicros2);
				newLogger.logEvent("AdImpression", bundle);
				AdRevenueLogger.logPaidEvent(activity2.activity, currencyCode2, valueMicros2);
				AppsFlyerLib.getInstance().logAdRevenue(AFAdRevenueData, adData);
				Log.i("Apps_flyer_tag", "event sent");
				return;
			}
			break;

		// Though placed between cases, default still catches every kind other than 2, 22 and 25.
		default:
			final String homeAdUnit = (String) first;
			final FragmentActivity activity3 = (FragmentActivity) second;
			adValue.getClass();
			double valueMicros3 = adValue.getValueMicros() / 1000000D;
			String currencyCode3 = adValue.getCurrencyCode();
			currencyCode3.getClass();
			if (valueMicros3 > 0.0D && currencyCode3.length() > 0) {
				AFAdRevenueData afAdRevenueData = new AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB, currencyCode3, valueMicros3);
				HashMap adData = MapsKt.hashMapOf(TuplesKt.to("ad_unit", homeAdUnit), TuplesKt.to("ad_type", "HOME_NATIVE"));
				adData.put("placement", "HOME_NATIVE_AD");
				AppEventsLogger newLogger = AppEventsLogger.Companion.newLogger(activity3);
				Bundle bundle = new Bundle();
				bundle.putString("fb_currency", currencyCode3);
				bundle.putDouble("value_to_sum", valueMicros3);
				newLogger.logEvent("AdImpression", bundle);
				AdRevenueLogger.logPaidEvent(activity3, currencyCode3, valueMicros3);
				AppsFlyerLib.getInstance().logAdRevenue(afAdRevenueData, adData);
				Log.i("Apps_flyer_tag", "event sent");
				return;
			}
			break;

		// Same reporting as the other branches, except that no log line follows the AppsFlyer
		// call.
		case 25:
			final String worldCupAdUnit = (String) first;
			FifaWorldCupDetailActivity activity4 = (FifaWorldCupDetailActivity) second;
			adValue.getClass();
			double valueMicros4 = adValue.getValueMicros() / 1000000D;
			String currencyCode4 = adValue.getCurrencyCode();
			currencyCode4.getClass();
			if (valueMicros4 > 0.0D && currencyCode4.length() > 0) {
				AFAdRevenueData AFAdRevenueData = new AFAdRevenueData("Admob", MediationNetwork.GOOGLE_ADMOB, currencyCode4, valueMicros4);
				HashMap hashmap = MapsKt.hashMapOf(TuplesKt.to("ad_unit", worldCupAdUnit), TuplesKt.to("ad_type", "FIFA_WORLD_CUP_NATIVE"));
				hashmap.put("placement", "FIFA_WORLD_CUP_NATIVE_AD");
				AppEventsLogger newLogger = AppEventsLogger.Companion.newLogger(activity4);
				Bundle bundle = new Bundle();
				bundle.putString("fb_currency", currencyCode4);
				bundle.putDouble("value_to_sum", valueMicros4);
				newLogger.logEvent("AdImpression", bundle);
				AdRevenueLogger.logPaidEvent(activity4, currencyCode4, valueMicros4);
				AppsFlyerLib.getInstance().logAdRevenue(AFAdRevenueData, hashmap);
				return;
			}
			break;

		}
	}

	@Override
	public void onShake() {
		CodelessManager.b((FetchedAppSettings) first, (String) second);
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
	{
		ConstraintLayout statusBar = (ConstraintLayout) first;
		AlarmNotificationActivity activity = (AlarmNotificationActivity) second;
		view.getClass();
		Insets bars = insets.getInsets(7);
		bars.getClass();
		statusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.statusBar));
		statusBar.setPadding(bars.left, bars.top, bars.right, bars.bottom);
		return insets;
	}

	@Override
	public Object then(Task task) {
		// The default kind removes the key in second from the holder's pendingRequests. Kind 5
		// records the fetch outcome, and kind 18 may restart the intent. Apart from that restart,
		// the incoming task is returned as is.
		switch (kind) {
		default:
			OutputHolder outputholder = (OutputHolder) first;
			String key = (String) second;
			// Synchronizes on the holder object itself while it removes the key.
			synchronized (outputholder) {
				((Map) outputholder.pendingRequests).remove(key);
			}
			break;

		case 5:
			SettingsStore settingscontroller = (SettingsStore) first;
			Date date = (Date) second;
			// Success stores status -1 with the time from the Date in second. A
			// FetchStatusException stores 2 and any other exception stores 1, leaving the stored
			// time unchanged. A failed task with a null exception writes nothing.
			if (task.isSuccessful()) {
				FetchMetadataStore metadata = (FetchMetadataStore) settingscontroller.fetchMetadata;
				// Each write is made under the store's lock and uses apply, so the edit is
				// committed in memory at once and written to disk asynchronously.
				synchronized (metadata.lock) {
					metadata.prefs.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", date.getTime())
							.apply();
				}
			} else {
				Exception exception = task.getException();
				if (exception != null) {
					if (exception instanceof FetchStatusException) {
						FetchMetadataStore statusMetadata = (FetchMetadataStore) settingscontroller.fetchMetadata;
						synchronized (statusMetadata.lock) {
							statusMetadata.prefs.edit().putInt("last_fetch_status", 2).apply();
						}
					} else {
						FetchMetadataStore failureMetadata = (FetchMetadataStore) settingscontroller.fetchMetadata;
						synchronized (failureMetadata.lock) {
							failureMetadata.prefs.edit().putInt("last_fetch_status", 1).apply();
						}
					}
				}
			}
			break;

		case 18:
			Context context1 = (Context) first;
			Intent intent = (Intent) second;
			boolean flag = PlatformVersion.isAtLeastO();
			// The intent is restarted only on Android O and later and only when the result is 402;
			// the new task then replaces the input. getResult assumes the task succeeded with an
			// Integer and throws on a failed task. Earlier versions return the task untouched.
			if (flag && ((Integer) task.getResult()).intValue() == 402)
				return FcmBroadcastProcessor.startForResult(context1, intent)
						.continueWith(new ExecutorGroup(3), new TaskCallbackGroup(5));
			break;
		}
		return task;
	}

	@Override
	public void onComplete(File file) {
		ModelManager.TaskHandler.Companion.a((ModelManager.TaskHandler) first, (Model) second, file);
	}

	@Override
	public Task then(Object obj)
	{
		ConfigCacheManager configCacheManager = (ConfigCacheManager) first;
		ConfigContainer configFetchResponse = (ConfigContainer) second;
		Void void1 = (Void) obj;
		synchronized (configCacheManager) {
			configCacheManager.cachedTask = Tasks.forResult(configFetchResponse);
		}
		return Tasks.forResult(configFetchResponse);
	}
}
