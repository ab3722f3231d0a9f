package unnamed

/**
 * Where a round swipe stands: from the round in view toward the round it moves to, progress 0..1;
 * a leaving column fades out after fadeOutStart, an arriving one fades in by fadeInEnd.
 */
data class TransitionState(
    val fromIndex: Int,
    val toIndex: Int,
    val progress: Float,
    val fadeOutStart: Float,
    val fadeInEnd: Float
) {
    val inTransition: Boolean get() = fromIndex != toIndex && progress > 0f
}
