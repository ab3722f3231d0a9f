/*
 * Subclasses supply the media item, prepareSourceInternal and releaseSourceInternal, and the
 * period factory, and they publish results through setTimeline. setTimeline caches the timeline
 * and broadcasts it to every prepared caller, and a caller that prepares after a timeline exists
 * gets that timeline right away. Two copy-on-write dispatchers hold DRM and media event listener
 * entries, and the remove methods edit them.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for media sources shared by several callers. The source is prepared once, on the first
 * caller's looper. It is released when the last caller leaves.
 * eventListeners holds every prepared caller, and enabledListeners is a subset of it. The enable
 * and disable hooks fire only when the enabled set goes from empty to non-empty or back.
 */
public abstract class BaseMediaSource implements MediaSourceApi {
    /**
     * Prepared callers in the order they arrived; setTimeline notifies each of them in that order.
     */
    public final ArrayList eventListeners = new ArrayList(1);
    public final HashSet enabledListeners = new HashSet(1);
    /**
     * Null until the first prepareSource and again after the last releaseSource, so a null looper
     * marks an unprepared source.
     */
    public Looper looper;
    public Timeline timeline;
    public SessionData sessionData;
    public final SessionContext drmEventDispatcher;
    public final SessionContext mediaEventDispatcher;

    public BaseMediaSource() {
        // Each dispatcher starts with an empty copy-on-write entry list, which the remove methods
        // below edit.
        this.drmEventDispatcher = new SessionContext(new CopyOnWriteArrayList(), 0, null);
        this.mediaEventDispatcher = new SessionContext(new CopyOnWriteArrayList(), 0, null);
    }

    public abstract MediaItem getMediaItem();

    public boolean isSingleWindow() {
        return true;
    }

    public Timeline getTimeline() {
        return null;
    }

    public void onListenerEnabled() {
    }

    public void onListenerDisabled() {
    }

    public abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();

    public final void enableListener(SourceCaller listener) {
        // Dereferencing the looper throws NullPointerException if the source was never prepared.
        this.looper.getClass();
        // The hook fires only on the empty-to-non-empty step. Enabling A calls onListenerEnabled,
        // then enabling B does not; enabling A again is a HashSet no-op.
        boolean wasEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(listener);
        if (wasEmpty) {
            this.onListenerEnabled();
        }

    }

    public final void disableListener(SourceCaller listener) {
        // Removing a listener that is absent, or removing from an already empty set, triggers no
        // hook.
        boolean wasEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.remove(listener);
        if (!wasEmpty && this.enabledListeners.isEmpty()) {
            this.onListenerDisabled();
        }
    }

    public abstract MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    public abstract void releasePeriod(MediaPeriod period);

    public final void prepareSource(SourceCaller listener, TransferListener mediaTransferListener, SessionData sessionData) {
        Looper currentLooper = Looper.myLooper();
        Looper existingLooper = this.looper;
        // Every caller must prepare on the looper recorded by the first one; a caller on a
        // different looper is rejected by checkArgument.
        ScopeFactory.checkArgument(existingLooper == null || existingLooper == currentLooper);
        this.sessionData = sessionData;
        Timeline currentTimeline = this.timeline;
        this.eventListeners.add(listener);
        // The first caller is added to enabledListeners directly, so onListenerEnabled is not
        // called for it before internal preparation starts.
        if (this.looper == null) {
            this.looper = currentLooper;
            this.enabledListeners.add(listener);
            this.prepareSourceInternal(mediaTransferListener);
        } else if (currentTimeline != null) {
            this.enableListener(listener);
            listener.onTimelineChanged(currentTimeline);
        }

    }

    public final void setTimeline(Timeline timeline) {
        this.timeline = timeline;
        Iterator iterator = this.eventListeners.iterator();

        while (iterator.hasNext()) {
            ((SourceCaller) iterator.next()).onTimelineChanged(timeline);
        }

    }

    public final void releaseSource(SourceCaller listener) {
        this.eventListeners.remove(listener);
        // When the last caller leaves, all state is cleared so the next prepareSource acts as a
        // first caller and may record a new looper; otherwise the leaving caller is only disabled.
        if (this.eventListeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.sessionData = null;
            this.enabledListeners.clear();
            this.releaseSourceInternal();
        } else {
            this.disableListener(listener);
        }
    }

    public final void removeDrmEventListener(DrmEventListener listener) {
        // A CopyOnWriteArrayList iterator walks a snapshot, so removing inside the loop is allowed
        // and every entry whose listener is this exact object is removed.
        CopyOnWriteArrayList entries = this.drmEventDispatcher.listenerEntries;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            DrmListenerEntry entry = (DrmListenerEntry) iterator.next();
            if (entry.listener == listener) {
                entries.remove(entry);
            }
        }

    }

    public final void removeMediaEventListener(MediaEventListener listener) {
        CopyOnWriteArrayList entries = this.mediaEventDispatcher.listenerEntries;
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            MediaListenerEntry entry = (MediaListenerEntry) iterator.next();
            if (entry.listener == listener) {
                entries.remove(entry);
            }
        }

    }
}
