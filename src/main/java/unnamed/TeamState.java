package unnamed;

/** When a TeamCache was last loaded and how long that load stays fresh. */
public final class TeamState {
    /** Time of the last load in milliseconds; 0 until the first load. */
    public long loadedAt;
    public long maxAgeMillis;

    public boolean isLoaded() {
        return loadedAt != 0;
    }

    public boolean isStale() {
        return System.currentTimeMillis() - loadedAt > maxAgeMillis;
    }
}
