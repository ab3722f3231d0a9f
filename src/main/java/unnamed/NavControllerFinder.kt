package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** Finds the NavController that holds a fragment. */
object NavControllerFinder {
    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
