/*
 * Exposes one shared instance, created at class load, that adds nothing to BaseSerializer.
 */
package unnamed;

public final class DefaultSerializer extends BaseSerializer {
    public static final DefaultSerializer instance = new DefaultSerializer();
}
