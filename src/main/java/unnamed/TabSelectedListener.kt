package unnamed

import com.google.android.material.tabs.TabLayout

/** A tab listener that only needs onTabSelected. */
interface TabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
