/*
 * An ad exception for a full device, tagged with the insufficient-space asset error and carrying
 * no cause.
 */
package unnamed

import com.vungle.ads.internal.protos.Sdk

class InsufficientSpaceException(msg: String = "No space left on device") : VungleAdException(Sdk.SDKError.b.ASSET_FAILED_INSUFFICIENT_SPACE, msg, null)
