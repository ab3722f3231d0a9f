package unnamed

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.example.footballlovers2.ui.following.FollowingFragment

/**
 * Back on a page of the following screen (kind 1 leagues, 2 teams): asks the following screen to
 * go back through its view model.
 */
class FragmentBackPressedCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        (fragment.parentFragment as FollowingFragment).followingViewModel.backNavigation.value = true
    }
}

typealias FragmentBackCallback = FragmentBackPressedCallback
