// Stand-in for Konfetti's Position (nl.dionsegijn.konfetti.core.Position) as the decompiled code
// names it: where a party emits from. Relative is a fraction of the drawing area's width and height.
package unnamed

import android.graphics.Rect

sealed class PositionConfig {
    abstract fun x(area: Rect): Float
    abstract fun y(area: Rect): Float
}

data class RelativePosition(val x: Double, val y: Double) : PositionConfig() {
    override fun x(area: Rect): Float = (area.left + area.width() * x).toFloat()
    override fun y(area: Rect): Float = (area.top + area.height() * y).toFloat()
}
