/*
 * Builds the standard Base64 alphabet once at class load; index i holds the symbol for 6-bit value
 * i, so 0 is A and 63 is /.
 */
package unnamed;

public abstract class Base64Alphabets {
    public static final byte[] standardAlphabet;

    static {
        ByteSequence instance = ByteSequence.INSTANCE;
        standardAlphabet = ViewClickBinder.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").bytes;
        // URL-safe alphabet; the result is not kept
        ViewClickBinder.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
