// Stand-in for kotlinx-serialization-json's AbstractJsonTreeEncoder (internal to the served
// library), which the decompiled code names NameStack, for unnamed.TaggedLambda (tag 1), the
// encoder's callback that stores a finished child element under the current tag: only its stack of
// tag names and handle(element, tag). Nothing in the app creates one; it keeps each element under
// its tag.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlinx.serialization.json.JsonElement;

public class NameStack {

    public final ArrayList<Object> names = new ArrayList<>();
    public final Map<String, JsonElement> content = new LinkedHashMap<>();

    public void handle(JsonElement element, String tag) {
        content.put(tag, element);
    }
}
