package unnamed

import android.view.View
import androidx.core.view.ViewCompat

/** A view's Z (elevation plus translation Z). */
object ViewElevationCompat {
    @JvmStatic
    fun getZ(view: View): Float = ViewCompat.getZ(view)
}
