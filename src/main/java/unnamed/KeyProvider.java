/*
 * Declares a single method that supplies a string key, whose value each implementation chooses.
 */
package unnamed;

public interface KeyProvider {

    String getKey();
}
