/*
 * Decides whether an installation token needs a refresh: an empty token does, and so does one that
 * expires within the next hour.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenExpiryChecker {
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenExpiryChecker instance;
    public final InterpolatorBase clock;

    public TokenExpiryChecker(InterpolatorBase interpolatorBase) {
        this.clock = interpolatorBase;
    }

    public final boolean needsRefresh(InstallationToken installationToken) {
        if (!TextUtils.isEmpty(installationToken.token)) {
            // Creation time plus lifetime, in seconds, compared with the wall clock rather than
            // the injected clock. A token created at 1000 with 7200 seconds expires at 8200 and
            // stays valid while the current second is at most 4600.
            long expiry = installationToken.creationTimestamp + installationToken.expiresInSeconds;
            this.clock.getClass();
            // still valid for at least another hour
            if (expiry >= System.currentTimeMillis() / 1000 + 3600) {
                return false;
            }
        }
        return true;
    }
}
