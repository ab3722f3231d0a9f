/*
 * Time stores no state: any two Time objects are equal, hash to 0, and print fixed text with
 * minute and added time 0 and every other field null.
 */
package com.example.footballlovers2.models.comments

class Time (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Time) return false
        return true
    }

    override fun hashCode(): Int {
        return 0.hashCode()
    }

    override fun toString(): String {
        return "Time(added_time=0, extra_minute=null, injury_time=null, minute=0, second=null, starting_at=null, status=null)"
    }
}
