/*
 * Gives the news ViewPager2 two NewsPageFragment pages, one for each list type.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The news screen's pages: general news at position 0, transfers at 1. */
class NewsViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 2

    /**
     * Positions run 0 and 1; any position other than 0 gives the transfers page.
     */
    override fun createFragment(position: Int): Fragment =
        NewsPageFragment.newInstance(if (position == 0) "news" else "transfers")
}
