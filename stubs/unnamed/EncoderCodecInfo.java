// Stand-in for ExoPlayer 2's MediaCodecInfo as unnamed.MultiCallback uses it under the name
// EncoderCodecInfo: the codec's MIME type and whether it supports a format. Nothing in the app
// creates one; a codec here supports a format of its own MIME type.
package unnamed;

public final class EncoderCodecInfo {

    public String mimeType;

    public boolean isFormatSupported(EncoderFormat format, boolean log) {
        return mimeType != null && mimeType.equals(format.sampleMimeType);
    }
}
