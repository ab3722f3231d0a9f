// Stand-in for ExoPlayer 2's BinarySearchSeeker.SeekTimestampConverter as the decompiled code names
// it (SampleIndexMapper): turns a time into the seek target (for FLAC, a sample index).
// unnamed.MultiCallback implements it.
package unnamed;

public interface SampleIndexMapper {

    long toFrameIndex(long timeUs);
}
