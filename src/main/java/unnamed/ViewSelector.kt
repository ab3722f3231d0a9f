/*
 * Holds reusable lambdas: one steps to a view's parent only when that parent is a View, one reads
 * a back-press owner from a view tag, and one names a class.
 */
package unnamed

import android.view.View
import com.soccer.football.livescores.news.R

object ViewSelector {
    @JvmField
    val PARENT_VIEW: (View) -> View? = { v ->
        val parent = v.parent
        parent as? View
    }

    @JvmField
    val TREE_OWNER: (View) -> BackPressedDispatcherOwner? = { v ->
        val tag = v.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner)
        tag as? BackPressedDispatcherOwner
    }

    /**
     * Gives only the runtime class's simple name, so nested or anonymous classes may yield short
     * or empty names.
     */
    @JvmField
    val CLASS_NAME: (NamedElement) -> String = { v -> v::class.java.simpleName }
}
