package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Confirmation dialogs of the alarm screen. */
class AlertBuilder(private val context: Context) {
    /** A plain dialog builder that the caller gives its message and buttons. */
    fun applyDefaults(): AlertDialog.Builder = AlertDialog.Builder(context)
}
