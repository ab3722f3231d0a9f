/*
 * Reports an unresponsive web render process as a webview error with no cause; a null detail
 * prints as "null".
 */
package unnamed

import com.vungle.ads.internal.protos.Sdk

class WebRenderProcessUnresponsiveException(detailedMessage: String? = null) :
    VungleAdException(
        Sdk.SDKError.b.WEBVIEW_ERROR,
        "WebRenderProcessUnresponsive: $detailedMessage",
        null,
    )
