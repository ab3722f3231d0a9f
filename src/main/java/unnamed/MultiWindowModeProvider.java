/*
 * Registers and unregisters listeners for changes in multi-window mode.
 */
package unnamed;

public interface MultiWindowModeProvider {

    void addOnMultiWindowModeChangedListener(MultiWindowModeListener listener);

    void removeOnMultiWindowModeChangedListener(MultiWindowModeListener listener);
}
