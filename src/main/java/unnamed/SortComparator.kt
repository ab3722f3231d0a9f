/*
 * A single Comparator whose type, fixed at construction, decides how two untyped values are cast
 * and ordered; a value of the wrong class throws ClassCastException. Most branches compare one
 * numeric or string key in ascending order. Types 2, 7 and 20 sort by a descending key, and type 3
 * puts the higher elevation first. Several types share a branch, and any type not listed compares
 * the values as nullable strings.
 */
package unnamed

import android.view.View
import com.example.footballlovers2.database.onboardingdb.OnBoardingTeams
import com.example.footballlovers2.knockout.data.dto.Matchup
import com.example.footballlovers2.models.fifa.FifaStatCategory
import com.example.footballlovers2.models.fifa.FifaStatEntry
import com.example.footballlovers2.models.fifa.FifaTableTeam
import com.example.footballlovers2.models.fixturesInRange.DataFxInRangeTeam
import com.example.footballlovers2.models.fixturesResponseNew.TimeLineFx
import java.util.Comparator

/**
 * Sort comparator
 */
class SortComparator(@JvmField val type: Int) : Comparator<Any?> {
    override fun compare(lhs: Any?, rhs: Any?): Int {
        return when (type) {
            // Only the first element of each array counts; an empty array throws.
            0 -> (lhs as IntArray)[0] - (rhs as IntArray)[0]
            1 -> {
                lhs as String
                rhs as String
                val min = Math.min(lhs.length, rhs.length)
                // The first four characters are skipped, and the first differing character after
                // them decides. "abcdX1" against "zzzzX2" gives -1 because '1' < '2'. If no
                // character differs, the shorter string sorts first, so strings of five characters
                // or fewer compare by length alone.
                for (i in 4 until min) {
                    val lf = lhs[i]
                    val rt = rhs[i]
                    if (lf == rt) continue
                    return if (lf.compareTo(rt) >= 0) 1 else -1
                }
                return if (lhs.length == rhs.length) 0 else if (lhs.length >= rhs.length) 1 else -1
            }
            // rhs minus lhs sorts the highest score first.
            2 -> (rhs as ScoredItem).score() - (lhs as ScoredItem).score()
            3 -> {
                lhs as View
                rhs as View
                // Elevation (Z) is compared in reverse, so the view drawn on top comes first.
                val lhsElevation = ViewElevationCompat.getZ(lhs)
                val rhsElevation = ViewElevationCompat.getZ(rhs)
                when {
                    lhsElevation > rhsElevation -> -1
                    lhsElevation < rhsElevation -> 1
                    else -> 0
                }
            }
            4 -> (lhs as IndexedItem).index - (rhs as IndexedItem).index
            5 -> (lhs as FifaStatCategory).order.compareTo((rhs as FifaStatCategory).order)
            6 -> (lhs as FifaStatEntry).rank.compareTo((rhs as FifaStatEntry).rank)
            7 -> (rhs as FifaTableTeam).points.compareTo((lhs as FifaTableTeam).points)
            8 , 9, 10, 11 -> {
                val lhsName = (lhs as LeagueItem).name
                val rhsName = (rhs as LeagueItem).name
                lhsName.toString().compareTo(rhsName.toString())
            }
            12 -> {
                lhs as PrefetchTask; rhs as PrefetchTask;
                val baseComp = lhs.run {
                    when {
                        // Tasks with a RecyclerView come before tasks without one, and immediate
                        // tasks before others. Then the higher velocity comes first, and then the
                        // smaller distance. Two immediate tasks with velocities 5 and 3 give 3 - 5
                        // = -2, so the faster one sorts first.
                        recyclerView == null != (rhs.recyclerView == null) -> if (recyclerView == null) 1 else -1
                        else -> when {
                            immediate == rhs.immediate -> {
                                var cmp = rhs.velocity - velocity
                                if (cmp == 0) cmp = distance - rhs.distance
                                cmp
                            }
                            immediate -> -1
                            else -> 1
                        }
                    }
                }
                baseComp
            }
            13 -> (lhs as PositionedItem).position - (rhs as PositionedItem).position
            14 -> {
                (lhs as TimeLineFx).run { (minute?.toInt() ?: 0) + (extra_minute?.toInt() ?: 0) }
                    .compareTo((rhs as TimeLineFx).run { (minute?.toInt() ?: 0) + (extra_minute?.toInt() ?: 0) })
            }
            15 -> {
                // This kind always fails with ClassCastException
                if (lhs == null) {
                    rhs!!
                    throw ClassCastException()
                }
                throw ClassCastException()
            }
            16, 17 -> (lhs as Matchup).drawOrder.compareTo((rhs as Matchup).drawOrder)
            // Both _bind values must be mutually Comparable, or compareTo throws.
            18, 26 -> ((lhs as BoundEntry)._bind as Comparable<Any?>).compareTo((rhs as BoundEntry)._bind)
            // A null name counts as the empty string, so it sorts before every named team.
            19 -> ((lhs as OnBoardingTeams).name ?: "").compareTo((rhs as OnBoardingTeams).name ?: "")
            20 -> (rhs as CountedItem).count.compareTo((lhs as CountedItem).count)
            21 -> (lhs as SequencedItem).sequence.compareTo((rhs as SequencedItem).sequence)
            22 -> (lhs as RankedItem).rank - (rhs as RankedItem).rank
            // compareValues puts a null league id before any non-null id.
            23 -> compareValues((lhs as DataFxInRangeTeam).league_id, (rhs as DataFxInRangeTeam).league_id)
            // Both entries' keys must be Int or null; null keys sort first.
            24, 25 -> compareValues((lhs as Map.Entry<*, *>).key as Int?, (rhs as Map.Entry<*, *>).key as Int?)
            27 -> compareValues((lhs as KeyedEntry).key, (rhs as KeyedEntry).key)
            28 -> compareValues((lhs as LabeledEntry).label, (rhs as LabeledEntry).label)
            else -> compareValues(lhs as String?, rhs as String?)
        }
    }
}
