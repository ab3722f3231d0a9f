/*
 * Two preload modes, each carrying a string label, with shared converters to and from that label.
 */
package unnamed;

public enum PreloadMode {
    NONE("none"),
    SINGLE("single");

    public static final ValueConverter TO_STRING = ValueConverter.PRELOAD_MODE_TO_STRING;
    public static final ValueConverter FROM_STRING = ValueConverter.PRELOAD_MODE_FROM_STRING;
    /**
     * The string used to represent the mode, for example single for SINGLE.
     */
    public final String label;

    private PreloadMode(String label) {
        this.label = label;
    }
}
