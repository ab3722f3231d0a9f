// Stand-in for media3's Format as the decompiled code names it (OpusFormat): only the fields the
// app's dispatchers read, its sample MIME type and video size.
package unnamed;

public final class OpusFormat {

    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
}
