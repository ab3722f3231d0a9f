/*
 * One player transfer: display strings for name, image, date, clubs and type, plus a completion
 * flag.
 */
package com.example.footballlovers2.models.fixturesResponseNew

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Every property is non-null, and implementing Serializable lets instances go through Java
 * serialization.
 */
@Keep
data class TransferData(
    val playerName: String,
    val player_image: String,
    val transferDate: String,
    val from: String,
    val to: String,
    val transferCompleted: Boolean,
    val transferType: String
):Serializable
