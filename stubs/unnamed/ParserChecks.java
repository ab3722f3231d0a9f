// Stand-in for ExoPlayer's ParserException.checkContainerInput as the decompiled code names it
// (ParserChecks): fails a parse when a condition does not hold. Nothing in the app creates one.
package unnamed;

public final class ParserChecks {

    public static void check(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
