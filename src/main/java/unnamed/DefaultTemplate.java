/*
 * Provides one shared DEFAULT instance of this subclass without members.
 */
package unnamed;

public final class DefaultTemplate extends DivTypeSerializerBase {

    public static final DefaultTemplate DEFAULT = new DefaultTemplate();
}
