package unnamed

import android.view.View

/** The views of See all leagues that it keeps: back button, league list and title. */
class ViewBindingHolder {
    var backButton: View? = null
    var recyclerView: View? = null
    var titleView: View? = null
}
