package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the graph that holds a fragment. */
object NavControllerFinder {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
