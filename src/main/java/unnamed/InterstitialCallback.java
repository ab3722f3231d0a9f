package unnamed;

/**
 * Told how an interstitial request ends. onFinished is called whenever the screen should go on:
 * after the ad is dismissed or fails to show (through the defaults below), or at once when no ad
 * is shown (premium, capped, not loaded).
 */
public interface InterstitialCallback {

    void onFinished();

    default void onDismissed() {
        onFinished();
    }

    default void onShowFailed() {
        onFinished();
    }

    default void onImpression() {
    }
}
