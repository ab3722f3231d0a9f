// Stand-in for Konfetti's KonfettiView (nl.dionsegijn.konfetti.xml.KonfettiView) as the decompiled
// code names it: draws the pieces of its party systems frame after frame, dropping each system
// once it is finished, until none is left.
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class ConfettiView(context: Context) : View(context) {
    @JvmField val systems = ArrayList<PartySystem>()
    private val paint = Paint()
    private var area = Rect()
    private var lastFrameNanos = -1L

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        area = Rect(0, 0, w, h)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val now = System.nanoTime()
        val deltaTime = if (lastFrameNanos < 0) 0f else (now - lastFrameNanos) / 1_000_000_000f
        lastFrameNanos = now
        for (i in systems.indices.reversed()) {
            val system = systems[i]
            for (particle in system.render(deltaTime, area)) draw(canvas, particle)
            if (system.isFinished()) systems.removeAt(i)
        }
        if (systems.isNotEmpty()) invalidate() else lastFrameNanos = -1L
    }

    private fun draw(canvas: Canvas, particle: ParticleState) {
        val half = particle.startSize / 2
        paint.color = particle.frame
        canvas.save()
        canvas.translate(particle.origin.x - half, particle.origin.y)
        canvas.rotate(particle.age, half, half)
        canvas.scale(particle.x, 1f, half, half)
        particle.scaleCurve.draw(canvas, paint, particle.startSize)
        canvas.restore()
    }
}
