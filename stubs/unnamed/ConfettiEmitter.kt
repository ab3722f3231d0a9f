// Stand-in for Konfetti's EmitterConfig (nl.dionsegijn.konfetti.core.emitter.EmitterConfig) as the
// decompiled code names it (PartyConfig names it EmitterConfig): emits for the duration, one piece
// every `rate` seconds.
package unnamed

class ConfettiEmitter(duration: EmissionDuration) {
    @JvmField val emittingTime: Long = duration.millis
    @JvmField var rate: Float = 0f
}
