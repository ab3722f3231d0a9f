/*
 * Provides one eagerly created shared instance of a DivTypeSerializerBase subclass that declares
 * no members of its own.
 */
package unnamed;

public final class InstanceHolder extends DivTypeSerializerBase {
    public static final InstanceHolder instance = new InstanceHolder();
}
