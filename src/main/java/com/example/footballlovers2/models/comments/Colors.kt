/*
 * Holds local and visitor team colors typed Any?, accepting any value or null.
 */
package com.example.footballlovers2.models.comments

data class Colors(
    val localteam: Any?,
    val visitorteam: Any?
)
