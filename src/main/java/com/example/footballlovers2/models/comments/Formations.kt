/*
 * Formations holds no state, so all instances are equal, share hash 0 and print one fixed string
 * with both formations null.
 */
package com.example.footballlovers2.models.comments

class Formations (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Formations) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Formations(localteam_formation=null, visitorteam_formation=null)"
    }
}
