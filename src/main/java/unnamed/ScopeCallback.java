package unnamed;

/** The click holder that PriorityHighlightsAdapter gives each row's video list: it keeps the adapter. */
public final class ScopeCallback {
    public final PriorityHighlightsAdapter adapter;

    public ScopeCallback(PriorityHighlightsAdapter adapter) {
        this.adapter = adapter;
    }
}
