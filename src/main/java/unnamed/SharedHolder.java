/*
 * Holds a single SharedRegistry, created when the class loads.
 */
package unnamed;

public abstract class SharedHolder {
   public static final SharedRegistry shared = new SharedRegistry();
}
