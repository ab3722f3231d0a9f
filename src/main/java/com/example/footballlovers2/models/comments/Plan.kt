/*
 * Plan stores nothing: any two Plan objects are equal, hash to 0, and toString returns the same
 * text with six null plan fields.
 */
package com.example.footballlovers2.models.comments

class Plan (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Plan) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Plan(features=null, name=null, price_monthly=null, price_yearly=null, request_limit=null, sport=null)"
    }
}
