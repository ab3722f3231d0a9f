/*
 * Lists three commands: start, stop, and stop while clearing the replay cache.
 */
package unnamed;

public enum SharingCommand {
    START,
    STOP,
    STOP_AND_RESET_REPLAY_CACHE;

    private SharingCommand() {
    }
}
