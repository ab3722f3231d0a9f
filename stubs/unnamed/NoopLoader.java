// Stand-in for Glide's EmptyModelLoader as unnamed.LineupViewFactory names it (NoopLoader, kind 2):
// the loader that loads nothing.
package unnamed;

public final class NoopLoader implements ModelDataLoader {
    public final int kind;

    public NoopLoader(int kind) {
        this.kind = kind;
    }
}
