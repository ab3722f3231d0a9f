package unnamed;

/** Takes a job's failure; TeamClickHandler's kinds other than 0 and 1 hand it the throwable. */
public interface JobFailureHandler {
    void handleException(Throwable exception);
}
