// Stand-in for the Android transport runtime's SQLiteEventStore.Metadata (Firebase/Play services
// data transport), which the decompiled code names MetadataEntry: one metadata name and value of a
// stored event. No events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public final class MetadataEntry {

    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
