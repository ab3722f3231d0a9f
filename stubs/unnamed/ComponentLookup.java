// Stand-in for Firebase's ComponentContainer as the decompiled code names it (ComponentLookup): a
// component by its class. Nothing in the app creates one.
package unnamed;

public interface ComponentLookup {

    <T> T get(Class<T> type);
}
