// Stand-in for the class reference (KClass) that unnamed.TaggedLambda (tag 24) names ClassRef: only
// its type name.
package unnamed;

public interface ClassRef {

    String typeName();
}
