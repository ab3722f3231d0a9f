/*
 * Binds a player with config and listener, handles numbered events, seeks.
 */
package unnamed;

public interface PlayerControls {
    void bindPlayer(PlayerHandle player, PlayerConfig config, PlayerListener listener);

    void onPlayerEvent(int what, PlayerEventPayload payload) throws PlayerEventException;

    void seek();
}
