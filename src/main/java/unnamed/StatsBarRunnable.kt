package unnamed


/** Fills one bar chart of the head-to-head screen once it is laid out: [which] 0 overall, 1 the last five. */
class StatsBarRunnable(val fragment: HeadToHeadFragment, val stats: HeadToHeadStats, val which: Int) : Runnable {
    override fun run() {
        with(HeadToHeadFragment) {
            val b = fragment.binding
            if (which == 0) fragment.bindStats(stats, b.tvHomeWins, b.tvDraw, b.tvVisitorWins, b.viewHome, b.viewDraw, b.viewVisitor)
            else fragment.bindStats(stats, b.tvHomeWinsLast5, b.tvDrawLast5, b.tvVisitorWinsLast5, b.viewHomeLast5, b.viewDrawLast5, b.viewVisitorLast5)
        }
    }
}
