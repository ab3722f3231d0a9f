/*
 * Ranks Fixtures elements against team id strings, matching each Int team id by its decimal text.
 */
package com.example.footballlovers2.models

// Orders fixtures by the best position of either team's id in priorityIds; ids not listed sort last.
class FixturePriorityComparator<T>(private val priorityIds: List<String>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Elements must be Fixtures; anything else makes the cast throw ClassCastException.
        val o1LocalIndex = priorityIds.indexOf((o1 as Fixtures).localTeamId.toString()).let {
            if (it == -1) Int.MAX_VALUE else it
        }
        val o1AwayIndex = priorityIds.indexOf((o1).awayTeamId.toString()).let {
            if (it == -1) Int.MAX_VALUE else it
        }
        val o2LocalIndex = priorityIds.indexOf((o2 as Fixtures).localTeamId.toString()).let {
            if (it == -1) Int.MAX_VALUE else it
        }
        val o2AwayIndex = priorityIds.indexOf((o2).awayTeamId.toString()).let {
            if (it == -1) Int.MAX_VALUE else it
        }
        // A fixture ranks by its better-placed team: with priorityIds ["7","3"], home 5 v away 7
        // gives 0 and beats home 3 v away 9, which gives 1.
        val o1Index = minOf(o1LocalIndex, o1AwayIndex)
        val o2Index = minOf(o2LocalIndex, o2AwayIndex)
        // compareTo avoids subtraction, so Int.MAX_VALUE cannot overflow; two unlisted fixtures
        // compare equal.
        return o1Index.compareTo(o2Index)
    }
}
