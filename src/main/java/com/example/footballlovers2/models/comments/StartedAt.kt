/*
 * StartedAt has no fields, so equals checks only the type, the hash is 0, and toString gives fixed
 * text with empty date fields.
 */
package com.example.footballlovers2.models.comments

class StartedAt (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is StartedAt
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        return "StartedAt(date=, timezone=, timezone_type=0)"
    }
}
