package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * A click listener whose action is picked by id and works on target: 29 goes back from the
 * fragment target. The companion binds a 700 ms debounced action to a view.
 */
class ViewClickBinder(private val target: Any?, private val id: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            29 -> (target as Fragment).findNavController().navigateUp()
        }
    }

    companion object {
        fun bind(view: View, action: () -> Any?) {
            view.setOnClickListener(DebouncedClickListener(700L, action))
        }
    }
}
