/*
 * Scores carries no values: any two Scores are equal, the hash is 0, and toString reports fixed
 * text with both team scores 0 and every other score null.
 */
package com.example.footballlovers2.models.comments

class Scores (
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Scores) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Scores(et_score=null, ft_score=null, ht_score=null, localteam_pen_score=null, localteam_score=0, ps_score=null, visitorteam_pen_score=null, visitorteam_score=0)"
    }
}
