/*
 * Declares three no-argument callbacks, begin, pause and end, for implementers to receive.
 */
package unnamed;

public interface ActionCallbacks {
    void begin();

    void pause();

    void end();
}
