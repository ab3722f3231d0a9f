package unnamed

import java.util.concurrent.TimeUnit

/** The World Cup celebration's party: small, medium and large squares and circles in [colors], from [position]. */
object ConfettiParties {
    @JvmStatic
    fun createParty(colors: List<Int>, position: PositionConfig): PartyConfig = PartyConfig(
        listOf(Size(6, 4f), Size(8), Size(10, 6f)),
        colors,
        listOf(ConfettiShape.SQUARE, ConfettiShape.CIRCLE),
        position,
        RotationConfig(),
        // The caller gives every party its own emitter; this one only fills the slot.
        ConfettiEmitter(EmissionDuration(100, TimeUnit.MILLISECONDS))
    )
}
