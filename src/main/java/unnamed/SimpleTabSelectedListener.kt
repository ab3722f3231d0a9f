package unnamed

import com.google.android.material.tabs.TabLayout

/** A tab listener whose three calls default to nothing, so a screen overrides only what it uses. */
interface SimpleTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
