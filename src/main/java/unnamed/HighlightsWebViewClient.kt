package unnamed

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.example.footballlovers2.activities.HighlightsViewActivity

/**
 * The highlight page's client: the loading view goes when the page has loaded, and a failure of
 * the page itself (not of one of its parts) shows the error view.
 */
class HighlightsWebViewClient(private val activity: HighlightsViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.loadingView.visibility = View.GONE
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        if (request?.isForMainFrame == true) {
            activity.binding.loadingView.visibility = View.GONE
            activity.binding.errorView.visibility = View.VISIBLE
        }
    }
}
