/*
 * Creates sessions that each hold a reference back to this factory; the constructor stores only
 * the backend, not the url.
 */
package unnamed;

public final class SessionFactory implements SessionProvider {

    public final Backend factory;

    public SessionFactory(
            final String url,
            final BackendImpl factory
    ) {
        this.factory = factory;
    }

    @Override
    public SessionHandle createSession(
            final SessionInput error,
            final SessionOptions gvs,
            final SessionCallback onTerminate
    ) {
        // The options argument is not passed on; only input, callback and this factory reach the
        // new session.
        return new FactorySession(error, onTerminate, this);
    }
}
