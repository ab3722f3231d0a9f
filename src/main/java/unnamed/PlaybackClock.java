/*
 * Microsecond time arithmetic, mapping from master time to local time, a current-time query and a
 * validity flag.
 */
package unnamed;

public interface PlaybackClock {
    long addUs(long timeUs, long durationUs);

    long divideUs(long timeUs, long divisor);

    long getCurrentUs();

    TimeMapping getTimeMapping(long timeUs);

    long getTimeUs(long masterTimeUs);

    boolean isValid();

    long multiplyUs(long timeUs, long multiplier);

    long scaleUs(long timeUs, long scale);

    long subtractUs(long timeUs, long durationUs);

    long toTimeUs(long masterTimeUs);
}
