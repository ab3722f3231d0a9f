// Stand-in for Konfetti's Emitter (nl.dionsegijn.konfetti.core.emitter.Emitter) as the decompiled
// code names it: how long a party emits.
package unnamed

import java.util.concurrent.TimeUnit

class EmissionDuration(duration: Long, timeUnit: TimeUnit) {
    val millis: Long = timeUnit.toMillis(duration)
}
