// Stand-in for Glide's MultiModelLoaderFactory.Entry as unnamed.LineupViewFactory names it
// (LoaderEntry): a registered pair of model and data class and the factory of their loader.
package unnamed;

public final class LoaderEntry {

    /** Glide's ModelLoaderFactory: builds the entry's loader, given the registry. */
    public interface Factory {
        ModelDataLoader build(LineupViewFactory registry);
    }

    public final Class modelClass;
    public final Class dataClass;
    public final Factory factory;

    public LoaderEntry(Class modelClass, Class dataClass, Factory factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
