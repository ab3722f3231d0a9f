// Stand-in for Konfetti's PartySystem with its Emitter (nl.dionsegijn.konfetti.core.PartySystem,
// core.emitter.Emitter) as the decompiled code names it: emits a party's pieces over its emitting
// time and moves them each frame.
//
// The pieces are the tree's ParticleState (Konfetti's Confetti under decompiled field names):
// origin is the location, acceleration the launch velocity, velocity the force gathered from
// gravity, endSize the mass, startSize the width, startAlpha/endAlpha the 3D/2D rotation speeds,
// drag the pixel density, age the 2D rotation, y the rotation width, x the 3D scale, rotation the
// frame rate, alpha the opacity and frame the colour drawn.
package unnamed

import android.graphics.Rect
import java.util.Random
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

class PartySystem(@JvmField val party: PartyConfig, private val pixelDensity: Float) {
    private val random = Random()
    private val particles = ArrayList<ParticleState>()
    /** Seconds not yet turned into pieces. */
    private var pending = 0f
    private var elapsedMillis = 0f

    /** Emits this frame's pieces, moves every piece and drops the dead ones; gives the live ones. */
    fun render(deltaTime: Float, area: Rect): List<ParticleState> {
        emit(deltaTime, area)
        for (particle in particles) update(particle, deltaTime, area)
        particles.removeAll { !it.alive }
        return particles
    }

    /** The emitting time is over and every piece has gone. */
    fun isFinished(): Boolean = elapsedMillis >= party.emitter.emittingTime && particles.isEmpty()

    private fun emit(deltaTime: Float, area: Rect) {
        val emitter = party.emitter
        val emittingTime = emitter.emittingTime / 1000f
        pending += deltaTime
        if (elapsedMillis == 0f && deltaTime > emittingTime) pending = emittingTime
        if (emitter.rate > 0f && pending >= emitter.rate && elapsedMillis < emitter.emittingTime) {
            repeat((pending / emitter.rate).toInt()) { particles.add(create(area)) }
            pending %= emitter.rate
        }
        elapsedMillis += deltaTime * 1000
    }

    private fun create(area: Rect): ParticleState {
        val size = party.sizes[random.nextInt(party.sizes.size)]
        val speed = SPEED + (MAX_SPEED - SPEED) * random.nextFloat()
        val angle = Math.toRadians(ANGLE - SPREAD / 2.0 + random.nextDouble() * SPREAD)
        val rotationSpeed = ROTATION_SPEED + ROTATION_SPEED * ROTATION_VARIANCE * (random.nextFloat() * 2 - 1)
        return ParticleState(
            Vector2(party.position.x(area), party.position.y(area)),
            party.colors[random.nextInt(party.colors.size)],
            size.sizeInDp * pixelDensity,
            size.massWithVariance(random),
            party.shapes[random.nextInt(party.shapes.size)],
            Vector2(cos(angle).toFloat() * speed, sin(angle).toFloat() * speed),
            rotationSpeed * MULTIPLIER_3D,
            rotationSpeed * MULTIPLIER_2D,
            pixelDensity
        )
    }

    private fun update(p: ParticleState, deltaTime: Float, area: Rect) {
        p.velocity.x += p.gravity.x / p.endSize
        p.velocity.y += p.gravity.y / p.endSize
        p.rotation = if (deltaTime > 0) 1f / deltaTime else 60f
        if (p.origin.y > area.height()) {
            p.alpha = 0
            p.alive = false
            return
        }
        p.acceleration.x = (p.acceleration.x + p.velocity.x) * DAMPING
        p.acceleration.y = (p.acceleration.y + p.velocity.y) * DAMPING
        val step = deltaTime * p.rotation * p.drag
        p.origin.x += p.acceleration.x * step
        p.origin.y += p.acceleration.y * step
        p.lifeMillis -= (deltaTime * 1000).toLong()
        if (p.lifeMillis <= 0) p.alpha = (p.alpha - (5 * deltaTime * p.rotation).toInt()).coerceAtLeast(0)
        p.age += p.endAlpha * deltaTime * p.rotation
        if (p.age >= 360) p.age = 0f
        p.y -= abs(p.startAlpha) * deltaTime * p.rotation
        if (p.y < 0) p.y = p.startSize
        p.x = abs(p.y / p.startSize - 0.5f) * 2
        p.frame = (p.alpha shl 24) or (p.colorSet and 0xffffff)
        p.alive = p.alpha > 0
    }

    private companion object {
        // The party's fixed values (PartyConfig.toString) and its RotationConfig's.
        const val ANGLE = 90.0
        const val SPREAD = 70.0
        const val SPEED = 18f
        const val MAX_SPEED = 32f
        const val DAMPING = 0.92f
        const val ROTATION_SPEED = 1f
        const val ROTATION_VARIANCE = 0.5f
        const val MULTIPLIER_2D = 8f
        const val MULTIPLIER_3D = 1.5f
    }
}
