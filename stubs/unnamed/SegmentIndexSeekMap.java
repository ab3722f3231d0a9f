// Stand-in for ExoPlayer's FlacStreamMetadata as unnamed.MultiCallback's seek converter uses it
// under the name SegmentIndexSeekMap: the stream's sample rate and sample count.
package unnamed;

public final class SegmentIndexSeekMap {

    public int sampleRate;
    public long sampleCount;
}
