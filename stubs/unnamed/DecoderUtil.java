// Stand-in for media3's MediaCodecUtil as unnamed.MultiCallback calls it under the name DecoderUtil:
// only getAlternativeMimeType, the other codec MIME type a format can be decoded with. Nothing in
// the app creates these formats, so it knows of none (null).
package unnamed;

public final class DecoderUtil {

    public static String getAlternativeMimeType(OpusFormat format) {
        return null;
    }
}
