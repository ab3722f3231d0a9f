// Stand-in for navigation's NavHostController as the app's shrunk navigation 2.9 had it, for
// unnamed.CaseDispatchFunction's case 3: a NavHostController with its implementation (navCore: the
// lifecycle observer, navigator provider, view model, back stacks and saved states it restores) and
// the deep-link flag and graph inflater. The served navigation 2.8.5 keeps these private, and the app
// gets its controllers from the served NavHostFragment, so nothing in the app creates one.
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider

class HostNavController(context: Context) : NavHostController(context) {
    val navCore = NavCore()
    @JvmField
    var deepLinkHandled: Boolean = false
    val graphInflaterLazy: Lazy<Any?> = lazy { NavInflater(context, navCore.navigatorProvider) }

    class NavCore {
        val lifecycleObserver: LifecycleObserver = LifecycleEventObserver { _, _ -> }
        val navigatorProvider = NavigatorProvider()
        var lifecycleOwner: LifecycleOwner? = null
        var viewModel: ViewModel? = null
        val backQueue = ArrayDeque<Any?>()
        val backStackStates: MutableMap<String, ArrayDeque<Any?>> = LinkedHashMap()
        var navigatorStateToRestore: Bundle? = null
        var backStackToRestore: Array<Bundle>? = null
        val backStackIdMap: MutableMap<Int, String?> = LinkedHashMap()
        var graph: NavGraph? = null
        var startDestinationArgs: Bundle? = null

        fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
            this.graph = graph
            this.startDestinationArgs = startDestinationArgs
        }
    }
}
