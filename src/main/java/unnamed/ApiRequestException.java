/*
 * Ad SDK exception whose error code is always API_REQUEST_ERROR; only the message differs between
 * instances.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

import org.jetbrains.annotations.NotNull;

public final class ApiRequestException extends VungleAdException {
    public ApiRequestException(@NotNull String message) {
        super(Sdk$SDKError.b.API_REQUEST_ERROR, message, null);
    }
}
