package unnamed

import androidx.fragment.app.Fragment

/** Base of the main screens' fragments; screenId tells which screen of the bottom bar it is. */
open class BaseFragment(@JvmField val screenId: Int) : Fragment()
