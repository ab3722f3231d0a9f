/*
 * Holds wind conditions as a nullable float speed and a nullable integer direction.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep

@Keep
data class WindFx(
    val speed: Float?,
    val direction: Int?
)
