package unnamed

import android.util.Log

/** Log lines built in a StringBuilder. */
object LogHelper {
    /** Appends text (a null as "null") and logs the builder's whole contents under tag. */
    fun appendAndLog(builder: StringBuilder, text: String?, tag: String) {
        builder.append(text)
        Log.i(tag, builder.toString())
    }
}
