// Stand-in for Firebase Remote Config's throttled-fetch exception as the decompiled code names it
// (FetchStatusException).
package unnamed;

public final class FetchStatusException extends Exception {

    public FetchStatusException(String message) {
        super(message);
    }
}
