/*
 * Keeps the processor count the runtime reports when the class loads; the value is never
 * refreshed.
 */
package unnamed;

public abstract class CpuCount {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
