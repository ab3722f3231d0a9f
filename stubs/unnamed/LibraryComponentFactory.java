// Stand-in for Firebase's ComponentFactory as the decompiled code names it
// (LibraryComponentFactory), which unnamed.TaskDispatcher implements: builds a component from a
// lookup.
package unnamed;

public interface LibraryComponentFactory {

    Object create(ComponentLookup lookup);
}
