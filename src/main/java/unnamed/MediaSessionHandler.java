/*
 * Sets the contract for media session handling: attach to a looper with session data, create a
 * session for a format, and report a format's session state. prepare and release default to
 * no-ops, and DEFAULT_SESSION_FACTORY is one shared instance.
 */
package unnamed;

import android.os.Looper;

public interface MediaSessionHandler {

    SessionFactory2 DEFAULT_SESSION_FACTORY = new SessionFactory2();
    default void prepare() {
    }

    default void release() {
    }

    void attach(Looper looper, SessionData playerId);

    FragmentDependencies createSession(SessionContext playerId, OpusFormat format);

    int getSessionState(OpusFormat format);
}
