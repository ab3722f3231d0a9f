// Stand-in for Lottie's Logger as the decompiled code names it (LottieLogger): logger() gives the
// logger and warning writes a warning through the served Lottie Logger. Nothing in the app creates
// one.
package unnamed;

public final class LottieLogger {

    public static LottieLogger logger() {
        return INSTANCE;
    }

    private static final LottieLogger INSTANCE = new LottieLogger();

    public static void warning(String message) {
        com.airbnb.lottie.utils.Logger.warning(message);
    }
}
