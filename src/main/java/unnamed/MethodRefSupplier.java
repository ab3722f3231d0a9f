/*
 * Function0 that calls one of two static methods on U with the stored owner: index 0 calls U.c,
 * and any other index calls U.b.
 */
package unnamed;

import com.inmobi.media.U;

import kotlin.jvm.functions.Function0;

public final class MethodRefSupplier implements Function0 {
    public final int index;
    public final U owner;

    public MethodRefSupplier(U owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        if (this.index != 0) {
            return U.b(this.owner);
        }
        return U.c(this.owner);
    }
}
