// Stand-in for media3's SubtitleParser as the decompiled code names it (CueParser), which
// unnamed.SwitchDelegate implements (the MP4 WebVTT parser).
package unnamed;

public interface CueParser {

    void parseCues(byte[] data, int offset, int length, OutputOptions options, CueConsumer output);
}
