/*
 * Subscription pairs an EndsAt with a StartedAt, and equality compares both. Because those types
 * equal any instance of their own type, any two Subscriptions compare equal.
 */
package com.example.footballlovers2.models.comments

import unnamed.HashCombiner

data class Subscription(
    val endsAt: EndsAt,
    val startedAt: StartedAt,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is Subscription) {
            val otherSubscription = other
            return endsAt == otherSubscription.endsAt && startedAt == otherSubscription.startedAt
        }
        return false
    }

    override fun hashCode(): Int {
        // Passes only the constants 0, 0 and 31 to HashCombiner.combineHash, since 0.hashCode()·31
        // is 0, so neither field takes part in the hash.
        return HashCombiner.combineHash(0, 0.hashCode() * 31, 31)
    }

    override fun toString(): String {
        return "Subscription(ends_at=$endsAt, started_at=$startedAt, trial_ends_at=)"
    }
}
