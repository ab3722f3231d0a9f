/*
 * Stream tied to an owner that counts its open streams; closing the last one lets a closing owner
 * be released.
 */
package unnamed;

import java.io.IOException;

public final class SharedResourceStream extends DelegatingSource {
    public boolean closed;
    public final ResourceOwner owner;

    public SharedResourceStream(ResourceOwner owner, BufferSource delegate) {
        super(delegate);
        this.owner = owner;
    }

    @Override public final void close() throws IOException {
        super.close();

        // The flag makes the count drop once per stream, even though the delegate is closed on
        // every call.
        if (!closed) {
            closed = true;
            synchronized (owner.lock) {
               ResourceOwner connection = owner;
                int openStreamCount = --connection.openCount;
                // Release needs both the last stream gone and the owner marked as closing.
                if (openStreamCount == 0 && connection.closing) {
                   connection.lock.tryRelease(connection);
                }
            }
        }
    }
}
