/*
 * Holds connect and read timeouts. Mode 2 sets both to the same large negative constant, any other
 * mode gives 60 and 43200, and the no-argument constructor leaves both at 0.
 */
package unnamed;

public final class TimeoutConfig {
    public long connectTimeout;
    public long readTimeout;

    public TimeoutConfig(int mode) {
        switch (mode) {
            case 2:
                this.connectTimeout = -9223372036854775807L;
                this.readTimeout = -9223372036854775807L;
                return;
            default:
                this.connectTimeout = 60L;
                this.readTimeout = 43200L;
                return;
        }
    }

    public TimeoutConfig() {}
}
