/*
 * EndsAt has no properties, so every EndsAt equals every other EndsAt, hashes to 0 and prints
 * fixed text with empty date fields.
 */
package com.example.footballlovers2.models.comments

class EndsAt (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is EndsAt) return false
        return true
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        return "EndsAt(date=, timezone=, timezone_type=0)"
    }
}
