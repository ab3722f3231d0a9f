package unnamed

import java.io.File

object FileUtils {
    /** Deletes a directory with everything in it; true when nothing of it is left. */
    @JvmStatic
    fun deleteDir(dir: File): Boolean = dir.deleteRecursively()
}
