// Stand-in for the Android transport runtime's SQLiteEventStore.Function (Firebase/Play services
// data transport), which the decompiled code names StoreFunction, implemented by
// unnamed.DispatchAdapter: a step run on the event database. No events are stored or uploaded here,
// so nothing in the app creates one.
package unnamed;

public interface StoreFunction {

    Object apply(Object value);
}
