// Stand-in for the library type that, in the decompiled code, only selects unnamed.TaggedLambda's
// completing constructor (tag 21) under the name CompletionSource. Nothing in the app creates one.
package unnamed;

public final class CompletionSource {
}
