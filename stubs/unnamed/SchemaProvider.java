// Stand-in for the Android transport runtime's SchemaManager version provider as the decompiled code
// names it (SchemaProvider), which unnamed.SwitchDelegate implements: the database schema version.
package unnamed;

public interface SchemaProvider {

    int getSchemaVersion();
}
