// Stand-in for Konfetti's Shape (nl.dionsegijn.konfetti.core.models.Shape) as the decompiled code
// names it (PartyConfig names it Shape, ParticleState ScaleCurve): a square or a circle drawn at a
// piece's size.
package unnamed

import android.graphics.Canvas
import android.graphics.Paint

enum class ConfettiShape {
    SQUARE,
    CIRCLE;

    fun draw(canvas: Canvas, paint: Paint, size: Float) {
        when (this) {
            SQUARE -> canvas.drawRect(0f, 0f, size, size, paint)
            CIRCLE -> canvas.drawOval(0f, 0f, size, size, paint)
        }
    }
}
