/*
 * One object serves many unrelated listener and function interfaces. Each instance holds a kind
 * selector and two captured objects, and each interface method casts them to the types it needs,
 * then either forwards them to a static helper or does the work inline. Where a method has
 * branches, kind picks one, so the kind given at construction must match both the method later
 * called and the runtime types of the captured objects, or a ClassCastException follows. Inline
 * work covers rewarded-ad reward handling, inset padding for two screens, and loading, deleting
 * and dropped-count bookkeeping for a SQLite event store.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentContainerView;

import com.example.footballlovers2.activities.SplashActivity;
import com.example.footballlovers2.ui.following.SeeAllLeaguesActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.ironsource.T6;
import com.ironsource.U6$a;
import com.soccer.football.livescores.news.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public final class DispatchAdapter implements OnUserEarnedRewardListener, StoreFunction, GuardedSection, T6.a.a_2,
        ValueFunction, OnApplyWindowInsetsListener, yads.u31, com.applovin.impl.s2.a, yads.up2, yads.ff0, yads.nf1, yads.of1,
        com.applovin.impl.u0.c, yads.t31, yads.dw1 {

    /**
     * Selects which of the wrapped operations this instance performs.
     */
    public final int kind;
    /**
     * First captured object; its type depends on which method is called and, for branching
     * methods, on kind.
     */
    public final Object instance;
    /**
     * Second captured object, cast per method like instance and usually passed to the helper right
     * after it.
     */
    public final Object argument;

    /**
     * No checks are made here; pairing kind with objects of the right types is left to the caller.
     */
    public DispatchAdapter(
        final int kind,
        final Object instance,
        final Object argument
    ) {
        this.kind = kind;
        this.instance = instance;
        this.argument = argument;
    }

    /**
     * Forwards the bitmap together with both captured objects to a static helper.
     */
    public void b(final Bitmap bitmap) {
        yads.x31.a((yads.u31) instance, (yads.x31) argument, bitmap);
    }

    public void c(final String text) {
        yads.xv1.a((yads.xv1) instance, (String) argument, text);
    }

    /**
     * Hands the captured Handler and Runnable to a static helper; instance must be a Handler and
     * argument a Runnable.
     */
    @Override
    public void cancel() {
        U6$a.b((Handler) instance, (Runnable) argument);
    }

    @Override
    public void onUserEarnedReward(final RewardItem rewardItem) {
        // Here instance is the completion listener and argument the activity that showed the ad.
        final RewardListener onCompleteAction = (RewardListener) instance;
        final FragmentActivity activity = (FragmentActivity) argument;
        // The reward is recorded in static state shared through RewardedAdHolder, where
        // isDismissCalled is also read on the next line.
        RewardedAdHolder.isRewardEarned = true;
        // If dismissal was already recorded, the listener completes at once with TRUE; otherwise
        // no completion happens in this method.
        if (RewardedAdHolder.isDismissCalled) {
            onCompleteAction.invoke(Boolean.TRUE);
        }
        final RewardedAd rewardedAd = RewardedAdHolder.rewardedAd;
        // With no ad held, nothing more is done; otherwise the ad's full-screen callback is
        // replaced by one wrapping the same listener and activity.
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new RewardContentCallback(onCompleteAction, activity));
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
        final View view,
        final WindowInsetsCompat windowInsets
    ) {
        // Kind 2 pads the ConstraintLayout of the leagues screen; every other kind pads the
        // FragmentContainerView of the splash screen.
        switch (kind) {
            case 2: {
                final ConstraintLayout constraintLayout = (ConstraintLayout) instance;
                final SeeAllLeaguesActivity activity = (SeeAllLeaguesActivity) argument;
                final int defaultTabIndex = SeeAllLeaguesActivity.DEFAULT_TAB_INDEX;
                final Insets insets = windowInsets.getInsets(7);
                // The view's own background color fills the inset area, and the padding below
                // keeps its children inside the insets.
                constraintLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.statusBar));
                constraintLayout.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // The insets are returned unchanged rather than consumed.
                return windowInsets;
            }

            default: {
                final FragmentContainerView fragmentContainer = (FragmentContainerView) instance;
                final SplashActivity activity = (SplashActivity) argument;
                final int noValue = SplashActivity.NO_VALUE;
                final Insets insets = windowInsets.getInsets(7);
                fragmentContainer.setBackgroundColor(ContextCompat.getColor(activity, R.color.toolbar));
                fragmentContainer.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
        }
    }

    @Override
    public void a(final Drawable drawable) {
        yads.d51.a((yads.d51) instance, (yads.v41) argument, drawable);
    }

    @Override
    public void a(final com.applovin.impl.j2 entry, final com.applovin.impl.r2 response) {
        com.applovin.impl.d7.a((com.applovin.impl.d7) instance, (com.applovin.impl.sdk.k) argument, entry, response);
    }

    @Override
    public void a(final com.applovin.impl.u0.b event) {
        com.applovin.impl.u0.e((com.applovin.impl.u0) instance, (com.applovin.impl.u0.c) argument, event);
    }

    @Override
    public void a(
        final Object event,
        final yads.ew0 cb
    ) {
        ((yads.kb0) instance).a((yads.pe2) argument, (yads.af) event, cb);
    }

    @Override
    public void a(final yads.jm3 value) {
        yads.ek0.a((yads.ek0) instance, (String) argument, value);
    }

    @Override
    public List a(
        final int group,
        final yads.i73 support,
        final int[] exceptionMessage
    ) {
        // Kind 11 passes argument on as a String; every other kind passes it as an int array to a
        // different helper overload.
        switch (kind) {
            case 11: {
                return yads.if0.a((yads.af0) instance, (String) argument, group, support, exceptionMessage);
            }
            default: {
                return yads.if0.a((yads.af0) instance, (int[]) argument, group, support, exceptionMessage);
            }
        }
    }

    @Override
    public Object apply(final Object persistedEvents) {
        // Kind 1 loads a batch of stored events with their metadata from the SQLite database
        // passed in; every other kind forwards to a static helper.
        switch (kind) {
            case 1: {
                final EventDatabase store = (EventDatabase) instance;
                final EventTarget backendRequest = (EventTarget) argument;
                final SQLiteDatabase database = (SQLiteDatabase) persistedEvents;
                final StoreConfig params = store.config;
                // The requested priority is loaded first, capped at loadBatchSize.
                final ArrayList events = store.loadEvents(database, backendRequest, params.loadBatchSize);
                // The remaining space is then filled from the other priorities in enum declaration
                // order; for example, with loadBatchSize 200 and 150 events loaded, the next
                // priority may add up to 50, and once the list reaches 200 the offset is 0 and the
                // loop stops.
                for (final EventPriority priority : EventPriority.values()) {
                    // The request's own priority is skipped because its events were loaded above.
                    if (priority != backendRequest.priority) {
                        final int offset = params.loadBatchSize - events.size();
                        if (offset <= 0) {
                            break;
                        }

                        // The query target keeps the backend name and extras of the request, with
                        // only the priority changed.
                        final EventTargetBuilder builder = EventTarget.builder();
                        builder.setBackendName(backendRequest.backendName);
                        if (priority == null) {
                            ThrowHelper.throwNullPointer("Null priority");
                            return null;
                        }

                        builder.priority = priority;
                        builder.extras = backendRequest.extras;
                        events.addAll(store.loadEvents(database, builder.build(), offset));
                    }
                }

                final Map<Long, Set<MetadataEntry>> eventIdToMetadataMap = new HashMap<>();

                // The IN list is built from the numeric event ids joined by commas, for example
                // event_id IN (4,7,9).
                final StringBuilder selection = new StringBuilder("event_id IN (");
                for (int i = 0; i < events.size(); i++) {
                    selection.append(((StoredEvent) events.get(i)).id);
                    if (i < events.size() - 1) {
                        selection.append(',');
                    }
                }
                selection.append(')');

                final Cursor metadataCursor = database.query("event_metadata",
                    new String[]{"event_id", "name", "value"},
                    selection.toString(),
                    null,
                    null,
                    null,
                    null);

                // The finally block closes the cursor even when reading a row throws.
                try {
                    while (metadataCursor.moveToNext()) {
                        final long eventId = metadataCursor.getLong(0);

                        // Metadata rows are grouped by event id so that each event is rebuilt once
                        // below.
                        Set<MetadataEntry> persistedMetadata = eventIdToMetadataMap.get(eventId);
                        if (persistedMetadata == null) {
                            persistedMetadata = new HashSet<>();
                            eventIdToMetadataMap.put(eventId, persistedMetadata);
                        }

                        final String key = metadataCursor.getString(1);
                        final String value = metadataCursor.getString(2);
                        persistedMetadata.add(new MetadataEntry(key, value));
                    }
                } finally {
                    metadataCursor.close();
                }

                // A ListIterator lets each event be replaced in place, so the list keeps its
                // loaded order.
                final ListIterator<StoredEvent> eventIterator = events.listIterator();

                while (eventIterator.hasNext()) {
                    final StoredEvent event = eventIterator.next();
                    final long eventId = event.id;

                    // Events without metadata rows stay exactly as loaded.
                    if (!eventIdToMetadataMap.containsKey(eventId)) {
                        continue;
                    }

                    final EventInternalBuilder eventBuilder = event.event.toBuilder();

                    for (final MetadataEntry metadata : eventIdToMetadataMap.get(eventId)) {
                        eventBuilder.addMetadata(metadata.name, metadata.value);
                    }

                    // The rebuilt event keeps the original id and transport context; only its
                    // metadata is added.
                    eventIterator.set(new StoredEvent(eventId, event.transportContext, eventBuilder.build()));
                }

                return events;
            }

            default: {
                return com.applovin.impl.sdk.ad.b.x((com.applovin.impl.sdk.ad.b) instance, (MotionEvent) argument,
                    (com.applovin.impl.h5) persistedEvents);
            }
        }
    }

    @Override
    public Object execute() {
        // Both branches cast instance to SettingsStore, so that cast holds for every kind.
        final SettingsStore store = (SettingsStore) instance;

        switch (kind) {
            // Kind 5 deletes the events whose ids are in argument.
            case 5: {
                final Iterable events = (Iterable) argument;
                final EventDatabase persister = (EventDatabase) store.eventStore;
                // With an empty iterable, no statement is compiled or run.
                if (events.iterator().hasNext()) {
                    final String deleteEventsSql = "DELETE FROM events WHERE _id in ";
                    persister.getDatabase().compileStatement(deleteEventsSql.concat(EventDatabase.formatIds(events))).execute();
                }
                return null;
            }

            // Every other kind treats argument as a map from backend name to dropped-event count
            // and records each count with the invalid-payload reason.
            default: {
                final Map<String, Integer> logEvents = (HashMap<String, Integer>) argument;

                for (final Map.Entry<String, Integer> logEvent : logEvents.entrySet()) {
                    final EventDatabase uploader = (EventDatabase) store.healthStore;
                    final int droppedEventsCount = logEvent.getValue();
                    final String backendName = logEvent.getKey();
                    uploader.recordDroppedEvent(
                        droppedEventsCount,
                        DropReason.INVALID_PAYLOD,
                        backendName
                    );
                }

                return null;
            }
        }
    }

    @Override
    public void invoke(final Object t) {
        // Each case casts argument to a different type, and that cast picks which overload of the
        // static helper is called; kinds not listed, such as 17, fall to the default cast.
        switch (kind) {
            case 15: {
                yads.kb0.a((yads.ye) instance, (yads.me2) argument, (yads.af) t);
                break;
            }

            case 19: {
                yads.kb0.a((yads.ye) instance, (yads.pj3) argument, (yads.af) t);
                break;
            }

            case 16: {
                yads.kb0.a((yads.ye) instance, (yads.p83) argument, (yads.af) t);
                break;
            }

            case 20: {
                yads.kb0.a((yads.ye) instance, (yads.fe2) argument, (yads.af) t);
                break;
            }

            case 14: {
                yads.kb0.a((yads.ye) instance, (List) argument, (yads.af) t);
                break;
            }

            case 18: {
                yads.kb0.a((yads.ye) instance, (yads.ig0) argument, (yads.af) t);
                break;
            }

            case 21: {
                yads.kb0.a((yads.ye) instance, (yads.km1) argument, (yads.af) t);
                break;
            }

            case 13: {
                yads.kb0.a((yads.ye) instance, (yads.us1) argument, (yads.af) t);
                break;
            }

            default: {
                yads.kb0.a((yads.ye) instance, (yads.q20) argument, (yads.af) t);
                break;
            }
        }
    }
}
