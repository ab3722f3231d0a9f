// Stand-in for a library function object, not named in the decompiled code, whose lambda the
// shrinker merged into unnamed.TaggedLambda (tag 20) under the name IntMapper: it maps an int to a
// value. Nothing in the app creates one.
package unnamed;

public interface IntMapper {

    Object map(int value);
}
