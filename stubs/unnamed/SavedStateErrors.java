// Stand-in for androidx.savedstate's internal error helper (savedstate 1.3, newer than the served
// 1.2.1), which the decompiled code names SavedStateErrors: keyNotFound(key) fails as the library
// does when a saved-state key is missing.
package unnamed;

public class SavedStateErrors {

    public static void keyNotFound(String key) {
        throw new IllegalArgumentException("No valid saved state was found for the key '" + key + "'. It may be missing, null, or not of the expected type. This can occur if the value was saved with a different type or if the saved state was modified unexpectedly.");
    }
}
