/*
 * Media source for a single URI that builds one period per request and publishes a one-window
 * timeline. prepareSourceInternal stores the transfer listener and publishes the first timeline;
 * createPeriod makes a fresh data source and a StreamMediaPeriod wired with this source's
 * load-error policy, DRM manager, error policy and event dispatchers; releasePeriod tears such a
 * period down. updateTimeline republishes the timeline when the duration or the playing and
 * seeking flags change, and the timeline stays a placeholder until its first call.
 */
package unnamed;

import android.net.Uri;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class StreamMediaSource extends BaseMediaSource {
    public TransferListener transferListener;
    public final DataSourceFactory dataSourceFactory;
    public final MultiPurposeCallback loadErrorHandlingPolicy;
    public final MediaSessionHandler drmSessionManager;
    public final ErrorPolicy eventDispatcher;
    public final MediaEntryProperties mediaItem;
    public final MediaEntry source;
    public final int bufferSize;
    /**
     * Starts unset; updateTimeline treats the same unset value as keep the current duration.
     */
    public long timelineDurationUs;
    /**
     * True until updateTimeline first runs; while true, every published timeline is wrapped as a
     * placeholder.
     */
    public boolean isPlaceholder;
    public boolean playing;
    public boolean seeking;

    public StreamMediaSource(MediaEntry source, DataSourceFactory dataSourceFactory, MultiPurposeCallback loadErrorHandlingPolicy, MediaSessionHandler drmSessionManager, ErrorPolicy errorPolicy, int bufferSize) {
        MediaEntryProperties properties = source.properties;
        // Throws NullPointerException at construction if the entry has no properties.
        properties.getClass();
        this.mediaItem = properties;
        this.source = source;
        this.dataSourceFactory = dataSourceFactory;
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
        this.drmSessionManager = drmSessionManager;
        this.eventDispatcher = errorPolicy;
        this.bufferSize = bufferSize;
        this.isPlaceholder = true;
        this.timelineDurationUs = -9223372036854775807L;
    }

    @Override // unnamed.BaseMediaSource
    public final SourcePeriod createPeriod(PeriodId mediaPeriodId, BufferAllocator allocator, long startPositionUs) {
        // Each period gets its own data source; the transfer listener saved during prepare is
        // attached only when present.
        DataSource dataSource = this.dataSourceFactory.createDataSource_2();
        TransferListener transferListener = this.transferListener;
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        Object headers = StreamMediaPeriod.HEADERS;
        Uri uri = this.mediaItem.uri;
        // Throws via checkStateNotNull if the inherited sessionData is still null.
        ScopeFactory.checkStateNotNull(this.sessionData);
        LoaderHandle loadErrorHandlingPolicy = new LoaderHandle((ComponentFactory) this.loadErrorHandlingPolicy.factory);
        SessionContext eventDispatcher = new SessionContext(this.drmEvents.listeners, 0, mediaPeriodId);
        SessionContext drmEventDispatcher = new SessionContext(this.mediaEvents.listeners, 0, mediaPeriodId);
        return new StreamMediaPeriod(uri, dataSource, loadErrorHandlingPolicy, this.drmSessionManager, eventDispatcher, this.eventDispatcher, drmEventDispatcher, this, allocator, this.bufferSize);
    }

    @Override // unnamed.BaseMediaSource
    public final MediaEntry getSource() {
        return this.source;
    }

    @Override // unnamed.BaseMediaSource
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.transferListener = mediaTransferListener;
        this.drmSessionManager.getClass();
        // Requires the calling thread to have a Looper; otherwise this getClass call throws
        // NullPointerException.
        Looper.myLooper().getClass();
        ScopeFactory.checkStateNotNull(this.sessionData);
        refreshSourceInfo();
    }

    @Override // unnamed.BaseMediaSource
    public final void releasePeriod(SourcePeriod mediaPeriod) {
        StreamMediaPeriod period = (StreamMediaPeriod) mediaPeriod;
        // Sample queues are reset and their sessions released only if the period was prepared;
        // each released session also clears the queue's session and format.
        if (period.prepared) {
            for (SampleBuffer sampleBuffer : period.sampleQueues) {
                sampleBuffer.reset();
                BillingConnectionListener billingConnectionListener = sampleBuffer.session;
                if (billingConnectionListener != null) {
                    billingConnectionListener.release(sampleBuffer.eventDispatcher);
                    sampleBuffer.session = null;
                    sampleBuffer.format = null;
                }
            }
        }
        LoaderHandle loader = period.loader;
        ExecutorService executorService = (ExecutorService) loader.executor;
        LoadTask currentTask = (LoadTask) loader.currentTask;
        // The running load, if any, is cancelled with interruption, then one last task is queued
        // before shutdown; an executor still runs tasks submitted before shutdown but accepts no
        // new ones.
        if (currentTask != null) {
            currentTask.cancel(true);
        }
        executorService.execute(new TaskRunnable(period, 13));
        executorService.shutdown();
        // Pending handler callbacks and messages are dropped and the period's callback cleared
        // before it is marked released.
        period.handler.removeCallbacksAndMessages(null);
        period.callback = null;
        period.released = true;
    }

    @Override // unnamed.BaseMediaSource
    public final void releaseSourceInternal() {
        this.drmSessionManager.getClass();
    }

    public final void refreshSourceInfo() {
        TimelineBase timeline = new FixedTimeline(this.timelineDurationUs, this.playing, this.seeking, this.source);
        // Until real timeline data arrives, the fixed timeline is wrapped as a placeholder.
        if (this.isPlaceholder) {
            timeline = new PlaceholderTimeline(timeline);
        }
        refreshTimeline(timeline);
    }

    public final void updateTimeline(long durationUs, boolean playing, boolean seeking) {
        // an unset duration keeps the current one
        if (durationUs == -9223372036854775807L) {
            // Example: a call with an unset duration and a changed playing flag keeps the old
            // duration but still refreshes the timeline.
            durationUs = this.timelineDurationUs;
        }
        // Refreshes only on a real change, or on the first call to replace the placeholder; e.g.
        // repeating duration 5000000 with the same flags after that does nothing.
        if (this.isPlaceholder || this.timelineDurationUs != durationUs || this.playing != playing || this.seeking != seeking) {
            this.timelineDurationUs = durationUs;
            this.playing = playing;
            this.seeking = seeking;
            this.isPlaceholder = false;
            refreshSourceInfo();
        }
    }
}
