/*
 * Carries one ConfigModel as a ConfigState, set once at construction.
 */
package unnamed;

public final class ConfigHolder extends ConfigState {

    public final ConfigModel config;

    public ConfigHolder(ConfigModel config) {
        this.config = config;
    }
}
