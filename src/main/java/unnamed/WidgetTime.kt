package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time now as the live widget shows it, e.g. "18:05". */
fun currentTimeText(): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
