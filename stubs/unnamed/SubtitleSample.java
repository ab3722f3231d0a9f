// Stand-in for media3's SubtitleExtractor sample as the decompiled code names it (SubtitleSample): a
// start time and the encoded cues.
package unnamed;

public final class SubtitleSample {

    public final long timeUs;
    public final byte[] data;

    public SubtitleSample(long timeUs, byte[] data) {
        this.timeUs = timeUs;
        this.data = data;
    }
}
