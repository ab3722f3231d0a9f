// Stand-in for the library type that, in the decompiled code, only selects unnamed.TaggedLambda's
// MainActivity constructor (tag 19) under the name ActivityBinder. Nothing in the app creates one.
package unnamed;

public final class ActivityBinder {
}
