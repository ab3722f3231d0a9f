/*
 * Declares attach, seek and prepareSegment; prepareSegment may throw e55.
 */
package unnamed;

public interface SeekableController {
    void attach(nl6 trackGroupArray, up2 trackSelectionParameters, br6 axisConfig);

    void seek();

    void prepareSegment(int segmentIndex, c55 notifier) throws e55;
}
