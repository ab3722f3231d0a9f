/*
 * Pairs a reflected Method with a read-only argument list and formats them as declaring class,
 * method name and the list, e.g. "a.Foo.bar() [x, y]".
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodSignature {
    public final Method method;
    public final List arguments;

    public MethodSignature(Method method, ArrayList arrayList) {
        this.method = method;
        // unmodifiableList wraps rather than copies, so later changes to the passed ArrayList
        // still show through.
        this.arguments = Collections.unmodifiableList(arrayList);
    }

    @Override // java.lang.Object
    public final String toString() {
        return String.format("%s.%s() %s", this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments);
    }
}
