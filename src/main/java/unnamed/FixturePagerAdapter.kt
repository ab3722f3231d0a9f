package unnamed

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The match screen's tab pages, in the order they are added, with their tab titles. */
class FixturePagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * A page becomes the visible one only once its fragment has its view: the tabs read their views
     * when they are made visible, and the first layout asks before the pages are added. The layout
     * that follows their views asks again.
     */
    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        if ((item as Fragment).view == null) return
        super.setPrimaryItem(container, position, item)
    }
}
