// Stand-in for a library state holder, not named in the decompiled code, whose setter lambda the
// shrinker merged into unnamed.TaggedLambda (tag 27) under the name StateHolder: only its state
// field. Nothing in the app creates one.
package unnamed;

public class StateHolder {

    public HeldState state;
}
