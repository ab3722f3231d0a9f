// Stand-in for ExoPlayer 2's Format as the decompiled code names it (EncoderFormat): only its sample
// MIME type, which unnamed.MultiCallback's codec score reads. The app plays video through the served
// media3 player, so nothing in the app creates one.
package unnamed;

public final class EncoderFormat {

    public String sampleMimeType;
}
