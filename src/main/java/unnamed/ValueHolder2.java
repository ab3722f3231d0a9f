/*
 * Holds one ValueSource, set at construction and marked not null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ValueHolder2 extends ValueHolderBase {
    public final ValueSource value;

    public ValueHolder2(@NotNull ValueSource value) {
        this.value = value;
    }
}
