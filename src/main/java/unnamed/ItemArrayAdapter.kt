package unnamed

import android.widget.ArrayAdapter

/** The framework's array adapter of list items. */
typealias ItemArrayAdapter = ArrayAdapter<*>
