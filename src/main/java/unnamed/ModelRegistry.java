/*
 * Builds a static registry once, at class load, with a single entry mapping
 * NavControllerViewModel's class hash to a MappingFunction.
 */
package unnamed;

public abstract class ModelRegistry {
    public static final ViewModelFactory registry;

    static {
        ModuleFactory factory = new ModuleFactory(20);
        MappingFunction mapping = new MappingFunction(23);
        factory.addEntry(ClassHashes.of(NavControllerViewModel.class), mapping);
        registry = factory.build();
    }
}
