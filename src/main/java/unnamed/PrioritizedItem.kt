/*
 * A base for items sorted by descending priority; any object that is not a PrioritizedItem
 * compares as greater, so it sorts after these items.
 */
package unnamed

abstract class PrioritizedItem : PriorityComparable {
    // Higher priority sorts first.
    override fun compareTo(other: Any): Int {
        return if (other is PrioritizedItem) {
            other.priority.compareTo(priority)
        } else {
            -1
        }
    }

    abstract val priority: Int
}
