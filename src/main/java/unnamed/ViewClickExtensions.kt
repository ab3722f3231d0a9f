package unnamed

import android.view.View

/** A click listener that ignores a repeated tap within 700 ms (see ViewClicks.onClick). */
fun View.onClick(action: () -> Any?) = ViewClicks.onClick(this, action)
