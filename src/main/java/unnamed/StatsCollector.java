/*
 * Serves two jobs, chosen by constructor and kind. accept, used with the DrmTrackOutput
 * constructor, encodes a batch of cues, writes them to the owner's delegate as one sample, and
 * stamps that sample with a time built from the cue start, the format offset and the stored base
 * time. invoke adds this collector's weight and count to per-key running totals in a stats
 * listener. Kind 0 uses the media listener and event info; any other kind uses the player ones.
 */
package unnamed;

import java.util.HashMap;

public final class StatsCollector implements Consumer2, Consumer, SampleConsumer {
    public final Object owner;
    /**
     * In accept this is the base time in microseconds; in invoke it is the amount added to the
     * weight total.
     */
    public final long weight;
    /**
     * In accept this is passed as the second argument of sampleMetadata; in invoke it is the
     * amount added to the count total.
     */
    public final int count;
    public final int kind;

    public StatsCollector(DrmTrackOutput drmTrackOutput, long id, int serial) {
        this.kind = 2;
        this.owner = drmTrackOutput;
        this.weight = id;
        this.count = serial;
    }

    /**
     * The fourth long argument is not stored.
     */
    public StatsCollector(Object owner, int count, long weight, long unusedValue, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.count = count;
        this.weight = weight;
    }

    @Override
    public void accept(Object o) {
        DrmTrackOutput drmTrackOutput = (DrmTrackOutput) this.owner;
        TimedCues extractOutput = (TimedCues) o;
        // A format must be recorded before any cues arrive, because its offset is read below.
        Checks.checkNotNull(drmTrackOutput.lastFormat);
        byte[] formatInfo = CueSerializer.encode(extractOutput.cues, extractOutput.durationUs);
        ByteBufferSink byteBufferSink = drmTrackOutput.scratch;
        // The scratch buffer is reset to the encoded bytes, so the delegate reads exactly
        // formatInfo.length bytes from it.
        byteBufferSink.reset(formatInfo, formatInfo.length);
        drmTrackOutput.delegate.sampleData(byteBufferSink, formatInfo.length, 0);
        long startTimeUs = extractOutput.startTimeUs;
        EncoderFormat encoderFormat = drmTrackOutput.lastFormat;
        long timeUs = this.weight;
        // -9223372036854775807L marks an unset start time
        if (startTimeUs == -9223372036854775807L) {
            // An unset start time is valid only while the format has no offset; the base time is
            // then used unchanged.
            Checks.checkState(encoderFormat.offsetUs == Long.MAX_VALUE);
        } else {
            long offsetUs = encoderFormat.offsetUs;
            // With no offset, the cue start is added to the base time, e.g. a base of 2000000 and
            // a start of 500000 give 2500000; with an offset, the result is start plus offset and
            // the base is dropped.
            if (offsetUs == Long.MAX_VALUE) {
                timeUs += startTimeUs;
            } else {
                timeUs = startTimeUs + offsetUs;
            }
        }
        // The sample size equals the encoded length and the offset is 0, matching the data just
        // written.
        drmTrackOutput.delegate.sampleMetadata(timeUs, this.count, formatInfo.length, 0, null);
    }

    @Override
    public void invoke(Object t) {
        int stat = this.kind;
        long duration = this.weight;
        int numFrames = this.count;
        Object self = this.owner;

        switch (stat) {
            case 0: {
                MediaEventInfo eventInfo = (MediaEventInfo) self;
                MediaStatsListener listener = (MediaStatsListener) (MediaAnalyticsListener) t;
                HashMap counts = listener.countTotals;
                HashMap weights = listener.weightTotals;
                MediaPeriodKey periodKey = eventInfo.periodKey;
                // Events without a period key add nothing to either total.
                if (periodKey != null) {
                    String key = listener.keyFactory.keyFor(eventInfo.type, periodKey);
                    Long previousWeight = (Long) weights.get(key);
                    Long previousCount = (Long) counts.get(key);
                    // A missing key counts from zero; e.g. weight 300 and count 2 added to stored
                    // values of 1000 and 5 give 1300 and 7.
                    Long weightBase = previousWeight == null ? 0L : previousWeight;
                    weights.put(key, Long.valueOf(weightBase + duration));
                    Long countBase = previousCount == null ? 0L : previousCount;
                    counts.put(key, Long.valueOf(countBase + numFrames));
                    return;
                }
                return;
            }
            // Every kind other than 0 lands here, so owner must be a PlayerEventInfo and the
            // argument a PlayerStatsListener.
            default: {
                PlayerEventInfo eventInfo = (PlayerEventInfo) self;
                PlayerStatsListener listener = (PlayerStatsListener) (PlayerAnalyticsListener) t;
                HashMap counts = listener.countTotals;
                HashMap weights = listener.weightTotals;
                PlayerPeriodKey periodKey = eventInfo.periodKey;
                if (periodKey != null) {
                    String key = listener.keyFactory.keyFor(eventInfo.type, periodKey);
                    Long previousWeight = (Long) weights.get(key);
                    Long previousCount = (Long) counts.get(key);
                    Long weightBase = previousWeight == null ? 0L : previousWeight;
                    weights.put(key, Long.valueOf(weightBase + duration));
                    Long countBase = previousCount == null ? 0L : previousCount;
                    counts.put(key, Long.valueOf(countBase + numFrames));
                    return;
                }
                return;
            }
        }
    }
}
