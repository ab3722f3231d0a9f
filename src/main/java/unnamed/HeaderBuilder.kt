/*
 * A mutable list whose content depends on kind: kind 1 starts with an empty list, kind 2 with
 * capacity 20, and any other kind with none. addUnchecked, get, removeAll and build treat the list
 * as alternating name and value strings. add(entry), addAll and the kind 0 toString treat it as
 * HeaderEntry objects ordered by stack trace depth, and applyToPath reads it as CompositeTrigger
 * items. Each method casts elements to its own type, so one list must be filled and read the same
 * way.
 */
package unnamed

import android.graphics.Path

class HeaderBuilder(@JvmField val kind: Int) {
    // The kind decides which entries the list holds and how it starts out
    @JvmField
    var namesAndValues: ArrayList<Any?>? = when (kind) {
        1 -> ArrayList()
        2 -> ArrayList(20)
        else -> null
    }

    /**
     * Creates the list if absent, then inserts before the first entry with a greater depth,
     * keeping the list sorted and equal depths in arrival order; for example, depths 1 and 3 plus
     * a new 2 give 1, 2, 3.
     */
    fun add(entry: HeaderEntry) {
        if (namesAndValues == null) {
            namesAndValues = ArrayList()
        }
        for (i in 0..<namesAndValues!!.size) {
            if ((namesAndValues!![i] as HeaderEntry).attributes.stackTraceDepth > entry.attributes.stackTraceDepth) {
                namesAndValues!!.add(i, entry)
                return
            }
        }
        namesAndValues!!.add(entry)
    }

    /**
     * The name and value go through the SuspendHelpers checks before being stored.
     */
    fun add(name: String, value: String) {
        SuspendHelpers.checkName(name)
        SuspendHelpers.checkValue(value, name)
        addUnchecked(name, value)
    }

    /**
     * Each of m's entries goes through add(entry), so the entries are merged by depth rather than
     * appended; nothing happens when m has no list.
     */
    fun addAll(m: HeaderBuilder) {
        if (m.namesAndValues != null) {
            if (namesAndValues == null) {
                namesAndValues = ArrayList(m.namesAndValues!!.size)
            }
            val list = m.namesAndValues!!
            for (i in list) {
                add(i as HeaderEntry)
            }
        }
    }

    /**
     * The line must not be empty, since line[0] is read. The split is at the first colon after
     * index 0, so "a:b" gives name "a" and value "b". A line starting with ':' and having no later
     * colon loses that colon and gets an empty name, and any other line without a colon becomes a
     * value with an empty name.
     */
    fun addLine(line: String) {
        val i = line.indexOf(':', 1)
        if (i != -1) {
            addUnchecked(line.substring(0, i), line.substring(i + 1))
        } else if (line[0] == ':') {
            addUnchecked("", line.substring(1))
        } else {
            addUnchecked("", line)
        }
    }

    /**
     * Names land at even indexes and trimmed values at odd ones; the list must already exist.
     */
    fun addUnchecked(name: String, value: String) {
        namesAndValues!!.add(name)
        namesAndValues!!.add(value.trim())
    }

    /**
     * Walks the list from the end. Each non-null trigger that is not enabled has first and second
     * scaled by 1/100 and third by 1/360 before being applied to the path; for example, 50, 20 and
     * 90 become 0.5, 0.2 and 0.25.
     */
    fun applyToPath(path: Path) {
        val list = namesAndValues!!
        for (i in list.size - 1 downTo 0) {
            val trigger = list[i] as CompositeTrigger?
            if (trigger != null && !trigger.enabled) {
                val length = trigger.first.resolve() / 100.0f
                val heightF = trigger.second.resolve() / 100.0f
                val severity = trigger.third.resolve() / 360.0f
                PathTransforms.applyTo(path, length, heightF, severity)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun build(): Headers = Headers((namesAndValues as List<String>).toTypedArray())

    fun get(name: String): String? {
        val list = namesAndValues!!
        // Search from the end so the last value for the name wins
        for (i in list.size - 2 downTo 0 step 2) {
            // Names are matched ignoring case, and the value is the element right after the
            // matched name.
            if (name.equals(list[i] as String?, ignoreCase = true)) {
                return list[i + 1] as String?
            }
        }
        return null
    }

    /**
     * Removes every pair whose name matches ignoring case. Both removals happen at i because the
     * value shifts into the name's slot. i steps back by 2 so that the pair moving into place is
     * checked next.
     */
    fun removeAll(name: String) {
        var i = 0
        while (i < namesAndValues!!.size) {
            if (name.equals(namesAndValues!![i] as String?, ignoreCase = true)) {
                namesAndValues!!.removeAt(i)
                namesAndValues!!.removeAt(i)
                i -= 2
            }
            i += 2
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 0 prints each HeaderEntry followed by a newline, and an absent list gives an
            // empty string; other kinds use the default Object string.
            0 -> {
                val namesAndValues_ = namesAndValues
                var result = ""
                if (namesAndValues_ != null) {
                    val sb = StringBuilder()
                    for (i in namesAndValues_) {
                        sb.append((i as HeaderEntry).toString())
                        sb.append('\n')
                    }
                    result = sb.toString()
                }
                return result
            }
            else -> return super.toString()
        }
    }
}
