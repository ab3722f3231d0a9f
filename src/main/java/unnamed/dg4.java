/*
 * Exception for a failed decoder initialization, built either from raw fields or from a format, a
 * cause and an integer code.
 */
package unnamed;

public final class dg4 extends Exception {
    public final String b;
    public final boolean c;
    public final xf4 d;
    public final String e;

    public dg4(d33 format, mg4 cause, boolean z, int i) {
        // b comes from format.m, and d is passed as null. A code of -5 gives a name ending in
        // neg_5, while 12 gives one ending in 12.
        this("Decoder init failed: [" + i + "], " + format, cause, format.m, z, null, "com.google.android.exoplayer2.mediacodec.MediaCodecRenderer_" + (i < 0 ? "neg_" : "") + Math.abs(i));
    }

    public dg4(String message, Throwable cause, String b, boolean c, xf4 d, String e) {
        super(message, cause);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
