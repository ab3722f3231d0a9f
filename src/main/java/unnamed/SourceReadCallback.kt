package unnamed

import java.io.IOException

/** The byte source a chunk is read from (read into a buffer at an offset, then close). */
typealias ByteSource = java.io.InputStream

/** Reads one chunk of a source into its target. */
interface SourceReadCallback {
    @Throws(IOException::class)
    fun read(source: ByteSource, length: Int)
}
