/*
 * Wraps a single ConfigSource, fixed at construction, as a SourceHolder.
 */
package unnamed;

public final class ConfigSourceHolder extends SourceHolder {
    public final ConfigSource source;

    public ConfigSourceHolder(ConfigSource source) {
        this.source = source;
    }
}
