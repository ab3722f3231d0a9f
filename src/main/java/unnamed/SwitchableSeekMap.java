/*
 * Seek map whose behaviour is selected by an int state, with the source object interpreted to
 * match. State 0 wraps a MultiSegmentSeekMap and returns the earliest seek points across its track
 * seekers. State 1 wraps a SegmentIndexSeekMap and finds bracketing entries by binary search. Any
 * other state, including 2 from the duration constructors, returns fixed SeekPoints and reports
 * itself as unseekable.
 */
package unnamed;

public class SwitchableSeekMap implements SeekMap {
    public final long durationUs;
    /**
     * Decides how source is cast in every method; it is not final, so a change must be matched by
     * a source of the right type.
     */
    public int state;
    public final Object source;

    public SwitchableSeekMap(long durationUs) {
        this(durationUs, 0L);
        this.state = 2;
    }

    public SwitchableSeekMap(long durationUs, long startOffset) {
        this.state = 2;
        this.durationUs = durationUs;
        // An offset of zero reuses SeekPoint.START; any other offset gives a point at time 0 whose
        // position is that offset.
        SeekPoint point = startOffset == 0 ? SeekPoint.START : new SeekPoint(0L, startOffset);
        // The same point is used on both sides, so every seek resolves to the start.
        this.source = new SeekPoints(point, point);
    }

    public SwitchableSeekMap(Object source, long durationUs, int state) {
        this.state = state;
        this.source = source;
        this.durationUs = durationUs;
    }

    @Override
    public long getDurationUs() {
        switch (this.state) {
            case 0:
                return this.durationUs;
            case 1:
                // In state 1 the duration comes from the wrapped map, not from the durationUs
                // field.
                return ((SegmentIndexSeekMap) this.source).getDurationUs();
            default:
                return this.durationUs;
        }
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        int state = this.state;
        int i = 1;
        Object source = this.source;
        switch (state) {
            case 0:
                MultiSegmentSeekMap mSegmentSeekMap = (MultiSegmentSeekMap) source;
                // Requires at least one track seeker, because index 0 is read before the loop
                // starts.
                SeekPoints seekOne = mSegmentSeekMap.trackSeekers[0].getSeekPoints(timeUs);
                while (i < mSegmentSeekMap.trackSeekers.length) {
                    SeekPoints seekTwo = mSegmentSeekMap.trackSeekers[i].getSeekPoints(timeUs);
                    // Keeps the result with the smallest first position, so playback starts early
                    // enough for all tracks; a tie keeps the earlier seeker.
                    if (seekTwo.first.position < seekOne.first.position) {
                        seekOne = seekTwo;
                    }
                    i++;
                }
                return seekOne;
            case 1:
                SegmentIndexSeekMap segmentIndexSeekMap = (SegmentIndexSeekMap) source;
                Object index;
                Preconditions2.checkNotNull((SegmentIndex) segmentIndexSeekMap.index);
                index = segmentIndexSeekMap.index;
                // The sampleNumbers array acts as entry start times in sample units, parallel to
                // the offsets array.
                long[] timesUs = (long[]) ((SegmentIndex) index).sampleNumbers;
                long[] offsets = (long[]) ((SegmentIndex) index).offsets;
                // Converts timeUs to a sample number clamped to the range 0 to totalSamples - 1,
                // then finds the last entry at or below it; for example, at 44100 Hz, 500000 µs
                // maps to sample 22050.
                int segmentIndex = MediaUtil.binarySearchFloor(timesUs, MediaUtil.constrainValue((segmentIndexSeekMap.sampleRate * timeUs) / 1000000, 0L, segmentIndexSeekMap.totalSamples - 1), false);
                // An index of -1 means the time lies before the first entry, so time 0 and offset
                // 0 are used.
                long firstTimeUs = segmentIndex == -1 ? 0 : timesUs[segmentIndex];
                long firstOffset = segmentIndex == -1 ? 0 : offsets[segmentIndex];
                // Converts back to microseconds; for example, sample 22050 at 44100 Hz gives
                // 500000 µs.
                long firstSeekTimeUs = (firstTimeUs * 1000000) / ((long) segmentIndexSeekMap.sampleRate);
                // The durationUs field is added to every entry offset, so in this state it acts as
                // a base byte position.
                SeekPoint firstSeekPoint = new SeekPoint(firstSeekTimeUs, firstOffset + this.durationUs);
                // An exact hit, or the last entry, yields a single point because nothing follows
                // it.
                if (firstSeekTimeUs == timeUs || segmentIndex == timesUs.length - 1) {
                    return new SeekPoints(firstSeekPoint, firstSeekPoint);
                }
                // Otherwise the next entry is paired with the floor entry, so the two points
                // bracket timeUs.
                int nextSegmentIndex = segmentIndex + 1;
                long nextTimeUs = timesUs[nextSegmentIndex];
                long nextOffset = offsets[nextSegmentIndex];
                SeekPoint nextSeekPoint = new SeekPoint((nextTimeUs * 1000000) / ((long) segmentIndexSeekMap.sampleRate), nextOffset + this.durationUs);
                return new SeekPoints(firstSeekPoint, nextSeekPoint);
            default:
                // The stored points are returned whatever the timeUs value.
                return (SeekPoints) source;
        }
    }

    @Override
    public boolean isSeekable() {
        // Only the two wrapped states can seek; every other state cannot.
        switch (this.state) {
            case 0:
            case 1:
                return true;
            default:
                return false;
        }
    }

}
