/*
 * WeatherReport is stateless: all instances compare equal and hash to 0, and toString returns one
 * fixed string listing eleven weather fields, with pressure 0 and the rest null.
 */
package com.example.footballlovers2.models.comments

class WeatherReport (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WeatherReport) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "WeatherReport(clouds=null, code=null, coordinates=null, humidity=null, icon=null, pressure=0, temperature=null, temperature_celcius=null, type=null, updated_at=null, wind=null)"
    }
}
