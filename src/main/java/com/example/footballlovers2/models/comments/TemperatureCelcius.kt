/*
 * TemperatureCelcius has no state: any two instances are equal with hash 0.0.hashCode(), which is
 * 0, and toString yields "TemperatureCelcius(temp=0.0, unit=null)".
 */
package com.example.footballlovers2.models.comments

class TemperatureCelcius (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TemperatureCelcius) return false
        return true
    }

    override fun hashCode(): Int {
        return 0.0.hashCode()
    }

    override fun toString(): String {
        return "TemperatureCelcius(temp=" + 0.0 + ", unit=" + null + ")"
    }
}
