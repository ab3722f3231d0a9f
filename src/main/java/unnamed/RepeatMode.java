/*
 * Four repeat modes, each paired with its lowercase JSON string; all constants share the same
 * reader and writer adapters.
 */
package unnamed;

public enum RepeatMode {
    NORMAL("normal"),
    REVERSE("reverse"),
    ALTERNATE("alternate"),
    ALTERNATE_REVERSE("alternate_reverse");

    public final String jsonValue;

    public static final JsonAdapters JSON_READER = JsonAdapters.READER;
    public static final JsonAdapters JSON_WRITER = JsonAdapters.WRITER;

    RepeatMode(String str) {
        jsonValue = str;
    }
}
