/*
 * Abstract track that adds a mutable TrackHolder reference, which stays null until a caller sets
 * it.
 */
package unnamed;

public abstract class AbstractHolderTrack extends BaseTrack {
    public TrackHolder holder = null;
}
