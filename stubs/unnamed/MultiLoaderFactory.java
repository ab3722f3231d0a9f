// Stand-in for Glide's MultiModelLoaderFactory.Factory as unnamed.LineupViewFactory names it
// (MultiLoaderFactory): the maker of multi loaders; the registry builds its MultiLoader itself.
package unnamed;

public final class MultiLoaderFactory {
}
