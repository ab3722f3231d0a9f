package unnamed

import com.google.android.material.tabs.TabLayout

/** One tab of a TabLayout. */
typealias TabEntry = TabLayout.Tab
