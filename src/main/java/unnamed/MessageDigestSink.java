/*
 * Pairs a MessageDigest with one Hasher created at construction; result() returns that same Hasher
 * on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class MessageDigestSink implements Digester {
    public final MessageDigest digest;
    public final Hasher result;

    public MessageDigestSink(final MessageDigest digest) {
        this.result = new Hasher();
        this.digest = digest;
    }

    @Override
    public Hasher result() {
        return this.result;
    }
}
