/*
 * Named type whose name is always the literal "switch".
 */
package unnamed;

public final class SwitchKeyword extends NamedType {
    @Override
    public final String typeName() {
        return "switch";
    }
}
