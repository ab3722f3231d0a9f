/*
 * Temperature holds no values: all instances are equal and share the hash of 0.0, which is 0, and
 * toString concatenates to "Temperature(temp=0.0, unit=null)".
 */
package com.example.footballlovers2.models.comments

class Temperature (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Temperature) return false
        return true
    }

    override fun hashCode(): Int {
        return 0.0.hashCode()
    }

    override fun toString(): String {
        return "Temperature(temp=" + 0.0 + ", unit=" + null + ")"
    }
}
