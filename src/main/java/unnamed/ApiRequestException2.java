/*
 * Exception for a failed API request: hands the message and the API_REQUEST_ERROR code to the base
 * class.
 */
package unnamed;

import com.vungle.ads.internal.protos.Sdk$SDKError;

import org.jetbrains.annotations.NotNull;

public final class ApiRequestException2 extends VungleAdException {

   public ApiRequestException2(@NotNull String message) {
      super(Sdk$SDKError.b.API_REQUEST_ERROR, message, null);
   }
}
