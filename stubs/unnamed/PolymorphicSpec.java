// Stand-in for kotlinx.serialization's PolymorphicSerializer as unnamed.TaggedLambda (tag 24) uses
// it under the name PolymorphicSpec, in the lambda that builds its descriptor: the base class and
// the annotations. Nothing in the app creates one.
package unnamed;

import java.util.List;

public final class PolymorphicSpec {

    public Object baseClass;
    public List tags;
}
