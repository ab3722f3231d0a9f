package unnamed

import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The date formats that lists read their date headers with. */
object DateFormats {
    /** yyyy-MM-dd, as the API's dates come. */
    @JvmField
    val isoDate: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /** yyyy-MM-dd as a DateFormat, for the league fixtures' date window. */
    @JvmField
    val FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
}
