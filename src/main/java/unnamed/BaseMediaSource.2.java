package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base for media sources shared by several callers. The source is prepared once, on the first
 * caller's looper. It is released when the last caller leaves.
 */
public abstract class BaseMediaSource implements MediaSourceApi {
    public Looper playbackLooper;
    public PlaybackTimeline timeline;
    public PlayerIdentity playerId;
    public final ArrayList mediaSourceCallers = new ArrayList<>(1);
    public final HashSet enabledCallers = new HashSet<>(1);
    /**
     * Copy-on-write lists let the remove methods below delete entries while iterating, without
     * ConcurrentModificationException.
     */
    public final ListenerDispatcher eventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList<>(), 0, null);
    public final ListenerDispatcher drmEventDispatcher = new ListenerDispatcher(new CopyOnWriteArrayList<>(), 0, null);

    public abstract void prepareSourceInternal(TransferObserver transferObserver);

    public abstract void releaseSourceInternal();

    public final void removeDrmEventListener(DrmEventListener listener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.drmEventDispatcher.listeners;
        // Removes every entry registered with this exact listener instance.
        for (DrmListenerEntry entry : (CopyOnWriteArrayList<DrmListenerEntry>) copyOnWriteArrayList) {
            if (entry.listener == listener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }

    public final void removeEventListener(MediaEventListener listener) {
        CopyOnWriteArrayList copyOnWriteArrayList = this.eventDispatcher.listeners;
        for (EventListenerEntry entry : (CopyOnWriteArrayList<EventListenerEntry>) copyOnWriteArrayList) {
            if (entry.listener == listener) {
                copyOnWriteArrayList.remove(entry);
            }
        }
    }

    public final void disableCaller(SourceCaller caller) {
        HashSet hashSet = this.enabledCallers;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.remove(caller);
        // onDisabled fires only on the change from some enabled callers to none.
        if (!isEmpty && hashSet.isEmpty()) {
            onDisabled();
        }
    }

    public void onDisabled() {
    }

    public final void enableCaller(SourceCaller caller) {
        // Throws if the source has no playback looper, that is, before it is prepared.
        this.playbackLooper.getClass();
        HashSet hashSet = this.enabledCallers;
        boolean isEmpty = hashSet.isEmpty();
        hashSet.add(caller);
        // onEnabled fires only when the first caller becomes enabled.
        if (isEmpty) {
            onEnabled();
        }
    }

    public void onEnabled() {
    }

    public final void prepareSource(SourceCaller caller, TransferObserver transferObserver, PlayerIdentity playerId) {
        Looper myLooper = Looper.myLooper();
        boolean sameLooper = true;
        Looper looper = this.playbackLooper;
        // Every prepare call must come from the first caller's looper. A null looper means not yet
        // prepared, so any looper is accepted.
        if (looper != null && looper != myLooper) {
            sameLooper = false;
        }
        Preconditions2.checkState(sameLooper);
        this.playerId = playerId;
        PlaybackTimeline currentTimeline = this.timeline;
        this.mediaSourceCallers.add(caller);
        // First caller: records the looper and enables the caller without calling onEnabled. It
        // then starts internal preparation, and the timeline arrives later through refreshSource.
        if (this.playbackLooper == null) {
            this.playbackLooper = myLooper;
            this.enabledCallers.add(caller);
            prepareSourceInternal(transferObserver);
            return;
        }
        // Later callers receive an existing timeline at once. If there is none yet, they are not
        // enabled here and wait for refreshSource.
        if (currentTimeline != null) {
            enableCaller(caller);
            caller.onSourceInfoRefreshed(this, currentTimeline);
        }
    }

    public final void refreshSource(PlaybackTimeline timeline) {
        this.timeline = timeline;
        // Notifies every registered caller, whether enabled or not.
        for (SourceCaller caller : (ArrayList<SourceCaller>) this.mediaSourceCallers) {
            caller.onSourceInfoRefreshed(this, timeline);
        }
    }

    public final void releaseSource(SourceCaller caller) {
        ArrayList callers = this.mediaSourceCallers;
        callers.remove(caller);
        // Last caller gone: all state is reset, so a later prepareSource starts fresh on any
        // looper.
        if (callers.isEmpty()) {
            this.playbackLooper = null;
            this.timeline = null;
            this.playerId = null;
            this.enabledCallers.clear();
            releaseSourceInternal();
            return;
        }
        disableCaller(caller);
    }
}
