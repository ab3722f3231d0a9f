// Stand-in for a library object, not named in the decompiled code, whose lambda
// unnamed.DispatchingFunction0 (kind 12) runs by calling its callback; the decompiled code names it
// FragmentDependencies, a name the app gives its Hilt component supplier. Nothing in the app creates
// one.
package unnamed;

public final class CallbackOwner {

    public Object callback;
}
