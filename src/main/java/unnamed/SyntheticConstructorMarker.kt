package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Has only a constructor taking the synthetic DefaultConstructorMarker.
class SyntheticConstructorMarker(marker: DefaultConstructorMarker?)
