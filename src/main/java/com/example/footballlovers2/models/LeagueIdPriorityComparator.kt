package com.example.footballlovers2.models

// Orders leagues by the position of their id in priorityIds; ids not listed sort last.
class LeagueIdPriorityComparator<T>(private val priorityIds: List<String>) :
    Comparator<T> {
    /**
     * Throws ClassCastException unless both are FixturesInLeague. Ids match as decimal strings,
     * and unlisted leagues compare equal.
     */
    override fun compare(o1: T, o2: T): Int {
        val o1Index = priorityIds.indexOf((o1 as FixturesInLeague).leagueId.toString()).let {
            if (it == -1) Int.MAX_VALUE else it
        }
        val o2Index = priorityIds.indexOf((o2 as FixturesInLeague).leagueId.toString()).let {
            if (it == -1) Int.MAX_VALUE else it
        }
        return o1Index.compareTo(o2Index)
    }
}
