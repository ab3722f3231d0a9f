// Stand-in for media3's MediaCodecInfo as unnamed.MultiCallback uses it under the name
// DecoderInitializationFormat: the codec's MIME type and whether it supports a format. Nothing in
// the app creates one; a codec here supports a format of its own MIME type.
package unnamed;

public final class DecoderInitializationFormat {

    public String mimeType;

    public boolean isFormatSupported(OpusFormat format, boolean log) {
        return mimeType != null && mimeType.equals(format.sampleMimeType);
    }
}
