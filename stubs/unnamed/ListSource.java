// Stand-in for kotlinx.serialization's serializer whose descriptor-building lambda
// unnamed.TaggedLambda (tag 22) runs, under the decompiled name ListSource: only the annotations it
// hands to the descriptor builder. Nothing in the app creates one.
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;

public final class ListSource {

    public List<Annotation> items;
}
