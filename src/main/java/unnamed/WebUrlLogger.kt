package unnamed

import android.util.Log
import com.example.footballlovers2.activities.HighlightsViewActivity

/** Logs a highlight page's link and opens it in the activity's web view. */
class WebUrlLogger(activity: HighlightsViewActivity, url: String) {
    init {
        Log.d("HIGHLIGHTS_VIEW_ACTIVITY", "loading page: $url")
        activity.binding.webView.loadUrl(url)
    }
}
