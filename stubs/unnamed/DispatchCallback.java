// Stand-in for Firebase Performance's ApplicationProcessState as the decompiled code names it
// (DispatchCallback). Firebase Performance is not in this build and sends nothing, so nothing in the
// app creates one.
package unnamed;

public final class DispatchCallback {
}
