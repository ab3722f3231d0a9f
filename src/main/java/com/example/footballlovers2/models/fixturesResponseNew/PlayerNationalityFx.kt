/*
 * Nationality data with a Long id; Serializable, so standard Java serialization can write and read
 * it.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PlayerNationalityFx(
    val id: Long,
    val name: String?,
    val official_name: String?,
    val fifa_name: String?
): Serializable
