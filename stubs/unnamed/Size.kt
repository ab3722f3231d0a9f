// Stand-in for Konfetti's Size (nl.dionsegijn.konfetti.core.models.Size) as the decompiled code
// names it: a confetti piece's size in dp and its mass, which varies per piece by massVariance.
package unnamed

import java.util.Random

data class Size(val sizeInDp: Int, val mass: Float = 5f, val massVariance: Float = 0.2f) {
    /** The mass of one piece: mass plus or minus up to massVariance of it. */
    fun massWithVariance(random: Random): Float = mass + mass * (random.nextFloat() * massVariance * 2 - massVariance)
}
