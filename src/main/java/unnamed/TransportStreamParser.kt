package unnamed

import android.util.SparseArray

/**
 * The transport-stream state that the program table reader fills: a section reader per PID, and
 * how many program maps are still to come.
 */
class TransportStreamParser {
    val payloadReaders = SparseArray<SectionBuffer>()
    var pendingProgramCount = 0
}

/** A section reader of one PID, wrapping the reader that gets its sections. */
class SectionBuffer(val reader: ProgramMapReader)

/** The reader of one program's map table, for its parser and PID. */
class ProgramMapReader(val parser: TransportStreamParser, val pid: Int)
