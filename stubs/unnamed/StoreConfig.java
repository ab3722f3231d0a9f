// Stand-in for the Android transport runtime's EventStoreConfig (Firebase/Play services data
// transport), which the decompiled code names StoreConfig: only the batch size of one load. No
// events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

public final class StoreConfig {

    public int loadBatchSize = 200;
}
