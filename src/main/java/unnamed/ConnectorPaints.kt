package unnamed

import android.graphics.Paint

/** The knockout bracket's connector line paints: the plain one and the one for a winner's path. */
data class ConnectorPaints(
    val connectorPaint: Paint,
    val winnerPaint: Paint
)
