package unnamed;

/** Header names whose values are masked when headers are printed; okhttp's own list. */
public final class Hash {
    private Hash() {
    }

    public static boolean isSensitiveHeader(String name) {
        return okhttp3.internal.Util.isSensitiveHeader(name);
    }
}
