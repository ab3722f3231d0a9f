/*
 * Serves FifaWorldCupDetailActivity in two roles. As an insets listener, it pads the view by the
 * system bar insets and passes the insets on unconsumed. As the tab strategy, it labels each tab
 * from WorldCupPagerAdapter.TITLES by its page position.
 */
package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.example.footballlovers2.activities.FifaWorldCupDetailActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** The World Cup detail screen's window insets (its root clear of the system bars) and its tab titles. */
class ActivityCallback(private val activity: FifaWorldCupDetailActivity) :
    OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The position must lie within TITLES, or the lookup throws.
        tab.text = activity.getString(WorldCupPagerAdapter.TITLES[position])
    }
}
