// Stand-in for navigation's NavHostFragment as the app's shrunk copy had it (navigation 2.9, its graph
// id kept in the obfuscated field d), for unnamed.CaseDispatchFunction's case 3, the fragment's own
// lazy NavHostController setup. The served NavHostFragment (navigation 2.8.5) keeps its graph id
// private and builds its own controller, so nothing in the app creates one.
package unnamed

import androidx.navigation.fragment.NavHostFragment

open class LegacyNavHostFragment : NavHostFragment() {
    @JvmField
    var d: Int = 0
}
