/*
 * Localteam has no fields, so any two instances compare equal, the hash is always 0 and toString
 * returns fixed text with null colours.
 */
package com.example.footballlovers2.models.comments

class Localteam (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Localteam) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Localteam(color=null, kit_colors=null)"
    }
}
