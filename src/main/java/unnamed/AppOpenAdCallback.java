package unnamed;

/** The app open ad manager's callback object; it holds the manager it reports for. */
public final class AppOpenAdCallback {
    public final AppOpenAdManager manager;

    public AppOpenAdCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }
}
