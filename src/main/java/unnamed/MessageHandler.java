/*
 * Single-method callback that receives an int and an object.
 */
package unnamed;

public interface MessageHandler {
    void handleMessage(int i, Object obj);
}
