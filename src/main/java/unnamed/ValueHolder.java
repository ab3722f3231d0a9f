/*
 * Carries one ValueModel as a ValueState, set once at construction.
 */
package unnamed;

public final class ValueHolder extends ValueState {

    public final ValueModel value;

    public ValueHolder(ValueModel value) {
        this.value = value;
    }
}
