/*
 * Confetti party settings in which only sizes, colors, shapes, position, rotation and emitter
 * vary. Angle 90, spread 70, speed 18, max speed 32, damping 0.92, time to live 2500, fade-out on
 * and delay 0 are written as fixed values into equals, hashCode and toString, so these behave as
 * if the fixed values were fields.
 */
package unnamed

data class PartyConfig(
    val sizes: List<Size>, 
    val colors: List<Int>, 
    @JvmField val shapes: List<ConfettiShape>, 
    val position: PositionConfig, 
    val rotation: RotationConfig, 
    val emitter: ConfettiEmitter
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PartyConfig) {
            return false
        }
        // The constant comparisons always hold, so equality rests on the six fields alone.
        return 18.0f.compareTo(18.0f) == 0 && 32.0f.compareTo(32.0f) == 0 &&
            0.92f.compareTo(0.92f) == 0 && sizes == other.sizes &&
            colors == other.colors && shapes == other.shapes && position == other.position &&
            rotation == other.rotation && emitter == other.emitter
    }

    override fun hashCode(): Int {
        // Builds the hash in the order toString lists the settings, with multiplier 31: the fixed
        // numbers first, then sizes, colors and shapes.
        val listsHash = HashCombiner.combineList(
            HashCombiner.combineList(
                HashCombiner.combineList(
                    HashCombiner.combineHash(
                        0.92f,
                        HashCombiner.combineHash(
                            32.0f,
                            HashCombiner.combineHash(18.0f, HashCombiner.combineHash(70, 90.hashCode() * 31, 31), 31),
                            31
                        ),
                        31
                    ),
                    31,
                    sizes
                ),
                31,
                colors
            ),
            31,
            shapes
        )
        // The fixed time to live enters here, followed by position, the zero delay, rotation and
        // finally emitter.
        val withLifetime = ((2500L.hashCode() + listsHash) * 31 + 1) * 31
        val withDelay = HashCombiner.combineHash(0, (position.hashCode() + withLifetime) * 31, 31)
        val withRotation = (rotation.hashCode() + withDelay) * 31
        return emitter.hashCode() + withRotation
    }

    companion object {
        /** The copy that the Java callers ask for: the shapes or the emitter given, null keeping this config's own. */
        @JvmStatic
        fun `copy$default`(config: PartyConfig, shapes: List<ConfettiShape>?, emitter: ConfettiEmitter?, mask: Int): PartyConfig =
            config.copy(shapes = shapes ?: config.shapes, emitter = emitter ?: config.emitter)
    }

    /**
     * Printed under the name Party, with the fixed values inline.
     */
    override fun toString(): String =
        "Party(angle=90, spread=70, speed=18.0, maxSpeed=32.0, damping=0.92, size=$sizes, colors=$colors" +
            ", shapes=$shapes, timeToLive=2500, fadeOutEnabled=true, position=$position, delay=0, rotation=" +
            "$rotation, emitter=$emitter)"
}
