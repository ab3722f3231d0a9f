/*
 * Cancel delegates entirely to the companion's a(); instances hold no state.
 */
package unnamed;

import com.yandex.div.core.DivPreloader;

public final class PreloadCancelReference implements DivPreloader.PreloadReference {
    @Override
    public final void cancel() {
        DivPreloader.PreloadReference.Companion.a();
    }
}
