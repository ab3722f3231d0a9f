/*
 * Base for seek maps that pass every query to a wrapped SeekMap; subclasses may override
 * getDurationUs and getSeekPoints, but isSeekable is final.
 */
package unnamed;

public abstract class ForwardingSeekMap implements SeekMap {

    public final SeekMap delegate;

    public ForwardingSeekMap(SeekMap seekMap) {
        delegate = seekMap;
    }

    @Override
    public final boolean isSeekable() {
        return delegate.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return delegate.getDurationUs();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        return delegate.getSeekPoints(timeUs);
    }
}
