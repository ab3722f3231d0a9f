/*
 * Meta groups addon, plan and sport lists with a Subscription; equality and hashing use all four
 * fields, in the same order, through each field's own equals and hashCode.
 */
package com.example.footballlovers2.models.comments

data class Meta(
    val addons: List<Any?>,
    val plans: List<Any?>,
    val sports: List<Any?>,
    val subscription: Subscription
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other is Meta) {
            val otherMeta = other
            return addons == otherMeta.addons && plans == otherMeta.plans && sports == otherMeta.sports && subscription == otherMeta.subscription
        }
        return false
    }

    /**
     * Folds each field in with a factor of 31, wrapping on Int overflow. With three empty lists
     * (hash 1 each) and subscription hash h, the result is ((1·31+1)·31+1)·31+h = 30783+h.
     */
    override fun hashCode(): Int {
        var result: Int = addons.hashCode()
        result = 31 * result + plans.hashCode()
        result = 31 * result + sports.hashCode()
        result = 31 * result + subscription.hashCode()
        return result
    }

    override fun toString(): String {
        return "Meta(addons=$addons, plans=$plans, sports=$sports, subscription=$subscription)"
    }
}
