/*
 * An AbstractValue that holds one ValueHolder, fixed at construction.
 */
package unnamed;

public final class ValueWrapper extends AbstractValue {
    public final ValueHolder value;

    public ValueWrapper(ValueHolder holder) {
        this.value = holder;
    }
}
