/*
 * Immutable value holding a token string with its expiration and creation timestamps, compared,
 * hashed and printed field by field.
 */
package unnamed;

public final class InstallationTokenResult {

    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;
    public final String token;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InstallationTokenResult)) {
            return false;
        }
        InstallationTokenResult installationTokenResult = (InstallationTokenResult) obj;
        // The token must be non-null; the two timestamps are compared by exact equality.
        if (this.token.equals(installationTokenResult.token) && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        // Each long is folded to an int by xoring its high and low halves, the same way
        // Long.hashCode does; for example, 4294967301 xored with its high half 1 gives 4294967300,
        // whose low 32 bits are 4. The key hash and the two folded values are then chained with
        // the prime 1000003.
        return (((this.token.hashCode() ^ 1000003) * 1000003) ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003 ^ ((int) (creation ^ (creation >>> 32)));
    }

    public final String toString() {
        String token = this.token;
        long expiration = this.tokenExpirationTimestamp;
        long creation = this.tokenCreationTimestamp;
        StringBuilder sb = new StringBuilder();
        sb.append("InstallationTokenResult{token=");
        sb.append(token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(expiration);
        sb.append(", tokenCreationTimestamp=");
        return LongConcat.finish(sb, creation, "}");
    }
}
