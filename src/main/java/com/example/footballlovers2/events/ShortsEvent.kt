/*
 * Sealed marker type; its implementations must sit in this module and package.
 */
package com.example.footballlovers2.events

import androidx.annotation.Keep

@Keep
sealed interface ShortsEvent
