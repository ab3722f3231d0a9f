// Stand-in for ExoPlayer 2's MediaCodecUtil as unnamed.MultiCallback calls it under the name
// EncoderUtil: only getAlternativeMimeType, the other codec MIME type a format can be decoded with.
// Nothing in the app creates these formats, so it knows of none (null).
package unnamed;

public final class EncoderUtil {

    public static String getAlternativeMimeType(EncoderFormat format) {
        return null;
    }
}
