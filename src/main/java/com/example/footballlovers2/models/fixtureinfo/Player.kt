/*
 * Holds one player profile under a data key, which may be null.
 */
package com.example.footballlovers2.models.fixtureinfo

import androidx.annotation.Keep

@Keep
data class Player(
    val `data`: PlayerProfile?
)
