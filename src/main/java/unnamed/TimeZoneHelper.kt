/*
 * Reads the device's default time zone, which three accessors return alike, and converts between
 * date strings and day values: parseCalendarDate splits a yyyy-MM-dd string, dateForDayOffset
 * formats today plus an offset, and daysBetween counts whole days.
 */
package unnamed

import android.util.Log
import com.example.footballlovers2.models.AppDate
import com.example.footballlovers2.models.CalendarDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

/**
 * The device's time zone id, which the football API takes with its requests, and the day helpers of
 * the date screens (a day as an offset from today, the days between two dates).
 */
object TimeZoneHelper {

    @JvmStatic
    fun currentTimeZone(): String = TimeZone.getDefault().id

    @JvmStatic
    fun timeZoneId(): String = TimeZone.getDefault().id

    @JvmStatic
    fun getNow(): String = TimeZone.getDefault().id

    fun parseCalendarDate(date: String): CalendarDate {

        // Characters 5 and 6 are MM in yyyy-MM-dd; Calendar months start at 0, so "07" becomes 6.
        val month = date.substring(5..6).toInt() - 1

        Log.i("_MYTAG", "getCalendarDate: $month")

        // The day is the last two characters and the year the first four; a non-digit in either
        // throws NumberFormatException.
        val day = date.takeLast(2).toInt()
        val year = StringHelper.firstChars(4, date).toInt()

        return CalendarDate(day, month, year)

    }

    @JvmStatic
    fun dateForDayOffset(dayOffset: Int): AppDate {
        val locale = Locale.ENGLISH
        val calendar = Calendar.getInstance(locale)
        calendar.add(Calendar.DATE, dayOffset)
        val apiFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", locale)
        val displayFormat: DateFormat = SimpleDateFormat("d MMM yyyy", locale)
        val apiDate = apiFormat.format(calendar.time)
        val displayDate = displayFormat.format(calendar.time)
        Log.i("DATETAG", "getDate: $apiDate")
        // Offsets -1, 0 and 1 get fixed labels; any other offset gets the short weekday name in
        // the device's default locale, such as Mon.
        return when (dayOffset) {
            -1 -> AppDate(apiDate, displayDate, "Yesterday")
            0 -> AppDate(apiDate, displayDate, "Today")
            1 -> AppDate(apiDate, displayDate, "Tomorrow")
            else -> {
                val dayFormat: DateFormat = SimpleDateFormat("EEE")
                AppDate(apiDate, displayDate, Objects.requireNonNull(dayFormat.format(calendar.time)))
            }
        }
    }

    fun daysBetween(format: SimpleDateFormat, startDate: String, endDate: String): Long {
        return try {
            // A null parse counts as 0 and a parse error returns 0; the division truncates, so two
            // dates 47 hours apart give 1 day.
            val end = format.parse(endDate)?.time ?: 0L
            val start = format.parse(startDate)?.time ?: 0L
            (end - start) / 86400000L
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }
}
