/*
 * Wraps one HeldComponent as a DivEntity, keeping it in a final field.
 */
package unnamed;

public final class ComponentHolder extends DivEntity {

    public final HeldComponent component;

    public ComponentHolder(HeldComponent component) {
        this.component = component;
    }
}
