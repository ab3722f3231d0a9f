package unnamed

import com.google.android.material.tabs.TabLayoutMediator

/** Links a TabLayout to a ViewPager2 and names each tab: material's TabLayoutMediator. */
typealias TabMediator = TabLayoutMediator
