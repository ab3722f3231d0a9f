// Stand-in for the Android transport runtime's SQLiteEventStore query lambdas (Firebase/Play
// services data transport), which the decompiled code names StoreQuery (kind 16 lists the contexts
// that have pending events, for unnamed.MultiPurposeCallback): with no stored events, it lists none.
// No events are stored or uploaded here, so nothing in the app creates one.
package unnamed;

import java.util.ArrayList;

public final class StoreQuery implements StoreFunction {

    public final int kind;

    public StoreQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object database) {
        return new ArrayList<>();
    }
}
