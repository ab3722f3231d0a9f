/*
 * Ad exception for a lost web renderer, its message prefixed WebRenderingProcessGone.
 */
package unnamed

import com.vungle.ads.internal.protos.Sdk

class WebRenderingProcessGoneException(message: String? = null) :
    VungleAdException(
        Sdk.SDKError.b.WEBVIEW_ERROR,
        "WebRenderingProcessGone: $message",
        null
    )
