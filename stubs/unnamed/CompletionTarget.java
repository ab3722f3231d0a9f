// Stand-in for a library completable result, not named in the decompiled code, that
// unnamed.TaggedLambda (tag 21) completes with null under the name CompletionTarget. Nothing in the
// app creates one.
package unnamed;

public interface CompletionTarget {

    boolean complete(Object value);
}
