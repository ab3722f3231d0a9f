package unnamed

/** The state of an ad slot; the two markers stand for an ad taken from the cache and a load still running. */
open class AdSlotState

class AdCacheMarker : AdSlotState()

class AdLoaderMarker : AdSlotState()
