package unnamed

import android.content.Context
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** The knockout page's button that switches between the round view and the full tree. */
class ToggleFab(context: Context) : FloatingActionButton(context)
