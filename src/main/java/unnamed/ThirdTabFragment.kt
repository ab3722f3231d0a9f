package unnamed

import androidx.fragment.app.Fragment

/** The pager's page past the second; TabPagerAdapter counts two pages, so none is ever made. */
class ThirdTabFragment : Fragment()
