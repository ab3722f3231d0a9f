// Stand-in for navigation's NavBackStackEntry as the app's shrunk navigation 2.9 had it (its
// implementation in entryState), for unnamed.CaseDispatchFunction's case 2, the entry's
// SavedStateHandle lookup. The app's entries are the served navigation 2.8.5's, so nothing in the
// app creates one.
package unnamed;

public final class BackStackEntry {

    public EntryState entryState;
}
