package unnamed

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** A tab of the material TabLayout, under the name the league and team screens give it. */
typealias TabItem = TabLayout.Tab

/** The material mediator that keeps a TabLayout and a ViewPager2 in step. */
typealias TabPagerMediator = TabLayoutMediator

/** The same mediator under the name the team screen gives it. */
typealias TabsMediator = TabLayoutMediator

/** The same listener under the name the team screen gives it. */
typealias OnTabClickListener = TabSelectionListener

/**
 * A TabLayout listener whose callbacks do nothing unless overridden; a selected tab is passed on
 * to [onTabClick].
 */
interface TabSelectionListener : TabLayout.OnTabSelectedListener {
    fun onTabClick(tab: TabItem) {}

    override fun onTabSelected(tab: TabItem?) {
        if (tab != null) onTabClick(tab)
    }

    override fun onTabUnselected(tab: TabItem?) {}

    override fun onTabReselected(tab: TabItem?) {}
}
