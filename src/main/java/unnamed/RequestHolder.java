package unnamed;

/**
 * Carries one ParsedDivValue as a RequestState, set once at construction.
 */
public final class RequestHolder extends RequestState {

    public final ParsedDivValue value;

    public RequestHolder(ParsedDivValue value) {
        this.value = value;
    }
}
