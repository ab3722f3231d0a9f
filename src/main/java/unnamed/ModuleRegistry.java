/*
 * Collects module names under the class lock, appending each new name once to a comma-separated
 * list that starts with media3.common.
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {

    public static final HashSet registeredModules = new HashSet();
    public static String moduleList = "media3.common";

    public static synchronized void registerModule(String module) {
        if (registeredModules.add(module)) {
            moduleList = moduleList + ", " + module;
        }
    }
}
