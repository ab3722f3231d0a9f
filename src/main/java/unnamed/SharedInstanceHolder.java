/*
 * Holds one eagerly created shared instance of this field-less class.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SharedInstanceHolder {
    @NotNull
    public static final SharedInstanceHolder INSTANCE = new SharedInstanceHolder();
}
