/*
 * Single-method callback that receives an EventPayload for each delivered event.
 */
package unnamed;

public interface EventCallback {
    void onEvent(EventPayload payload);
}
