package unnamed

/** A solver variable with a strength per level (9 levels). */
class SolverVar {
    @JvmField
    val strengthVector = FloatArray(9)
}
