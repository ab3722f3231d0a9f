// Stand-in for the library state value that unnamed.TaggedLambda (tag 27) stores into a StateHolder
// under the name HeldState. Nothing in the app creates one.
package unnamed;

public class HeldState {
}
