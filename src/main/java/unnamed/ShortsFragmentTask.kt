package unnamed

import com.example.footballlovers2.ui.shorts.ShortsFragment

/**
 * Kind 1: an ad page with no ad to show is passed over: while the pager stands on the page before
 * [position], it moves on to [position].
 */
class ShortsFragmentTask(private val fragment: ShortsFragment, private val position: Int, private val kind: Int) : Runnable {
    override fun run() {
        val pager = fragment.binding.viewPager
        if (pager.currentItem == position - 1) pager.setCurrentItem(position, true)
    }
}
