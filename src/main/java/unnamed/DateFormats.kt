package unnamed

import java.time.format.DateTimeFormatter

/** The date formats that lists read their date headers with. */
object DateFormats {
    /** yyyy-MM-dd, as the API's dates come. */
    @JvmField
    val isoDate: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
}
