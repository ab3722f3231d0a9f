/*
 * StartingAt has no properties: every StartingAt equals any other, hashes to 0 and prints fixed
 * text with null date parts and timestamp 0.
 */
package com.example.footballlovers2.models.comments

class StartingAt (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is StartingAt) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "StartingAt(date=null, date_time=null, time=null, timestamp=0, timezone=null)"
    }
}
