// Stand-in for a library function, not named in the decompiled code, that unnamed.DispatchAdapter
// and unnamed.MultiPurposeCallback implement under the name ValueFunction: maps one value to
// another.
package unnamed;

public interface ValueFunction {

    Object apply(Object value);
}
