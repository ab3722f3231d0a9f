package unnamed

import android.content.Context
import com.soccer.football.livescores.news.R
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** Formats of the news dates. */
object JsonCharUtils {

    /**
     * An ISO publish time (offset as +05:30, +0530 or Z) as its local clock time and how many
     * calendar days ago it was ("Today", "1 day ago", "3 days ago"); an unreadable time gives two
     * empty strings.
     */
    @JvmStatic
    fun formatPublishedDate(context: Context, published: String?): Pair<String, String> {
        return try {
            val normalized = published.orEmpty().trim().replace(Regex("([+-])(\\d{2})(\\d{2})$"), "$1$2:$3")
            val dateTime = OffsetDateTime.parse(normalized)
            val time = dateTime.atZoneSameInstant(java.time.ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("HH:mm"))
            val days = ChronoUnit.DAYS.between(
                dateTime.atZoneSameInstant(java.time.ZoneId.systemDefault()).toLocalDate(),
                java.time.LocalDate.now()
            ).toInt()
            val ago = if (days <= 0) context.getString(R.string.media_today)
            else context.resources.getQuantityString(R.plurals.media_days_ago, days, days)
            Pair(time, ago)
        } catch (e: Exception) {
            Pair("", "")
        }
    }
}
