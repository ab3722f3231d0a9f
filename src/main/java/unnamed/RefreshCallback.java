package unnamed;

/** Told to refresh; as a Runnable it can be handed to code that runs it (AdHolder.pageCallback). */
public interface RefreshCallback extends Runnable {
    void onRefresh();

    @Override
    default void run() {
        onRefresh();
    }
}
