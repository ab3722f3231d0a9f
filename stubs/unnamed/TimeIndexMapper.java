// Stand-in for media3's BinarySearchSeeker.SeekTimestampConverter as the decompiled code names it
// (TimeIndexMapper): turns a time into the seek target (for FLAC, a sample index).
// unnamed.MultiCallback implements it.
package unnamed;

public interface TimeIndexMapper {

    long toFrameIndex(long timeUs);
}
